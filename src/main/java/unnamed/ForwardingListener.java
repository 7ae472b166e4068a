/*
 * Focus event node that hands each FocusState it receives in onChange unchanged to the Function1
 * supplied at construction, returning nothing from it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ForwardingListener extends ModifierNode implements FocusEventModifierNode {
    public final Function1 callback;

    public ForwardingListener(Function1 consumer) {
        super();
        this.callback = consumer;
    }

    @Override
    public final void onChange(FocusState owner) {
        this.callback.invoke(owner);
    }
}
