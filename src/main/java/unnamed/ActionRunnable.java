/*
 * Zero-argument function object that, when invoked, passes its stored pager state to its stored
 * one-argument action and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Function1 action;
    public final PagerState state;

    public ActionRunnable(Function1 action, PagerState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PagerState state = this.state;
        Function1 action = this.action;
        // Both kind values take the same path, so kind never changes what invoke does.
        switch (kind) {
            case 0:
                action.invoke(state);
                return unit;
            default:
                action.invoke(state);
                return unit;
        }
    }
}
