package unnamed;

import kotlin.Unit;

/**
 * Deferred call of the action with the pager state.
 */
public final class ActionRunnable implements Thunk {
    public final int kind;
    public final Consumer action;
    public final PagerState state;

    public ActionRunnable(Consumer action, PagerState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PagerState state = this.state;
        Consumer action = this.action;
        switch (kind) {
            // Both kinds do the same; kind only selects the branch.
            case 0:
                action.invoke(state);
                return unit;
            default:
                action.invoke(state);
                return unit;
        }
    }
}
