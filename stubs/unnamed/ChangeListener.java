package unnamed;

/** Stand-in: Compose's FocusEventModifierNode: told of each change of its focus state. */
public interface ChangeListener {
    void onChange(ChangeOwner owner);
}
