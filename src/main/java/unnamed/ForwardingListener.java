package unnamed;

/**
 * Change listener that passes each changed owner straight to the callback.
 */
public final class ForwardingListener extends BaseNode implements ChangeListener {
    public final Consumer callback;

    public ForwardingListener(Consumer consumer) {
        super();
        this.callback = consumer;
    }

    @Override
    public final void onChange(ChangeOwner owner) {
        this.callback.invoke(owner);
    }
}
