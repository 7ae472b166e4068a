/*
 * Deferred call to PagerLayout.reflow that captures a list, a flag, an index and two value
 * callbacks, and runs the reflow when invoked.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListReflowTask implements Function0 {
    public final int kind;
    public final List list;
    public final boolean flag;
    public final int index;
    public final ValueCallback first;
    public final ValueCallback second;

    public ListReflowTask(List list, boolean flag, int index, ValueCallback first, ValueCallback second, int kind) {
        this.kind = kind;
        this.list = list;
        this.flag = flag;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // The kind picks the last argument to reflow: kind 0 passes -1 and every other kind passes
        // 1, so kind 3, for example, passes 1.
        switch (kind) {
            case 0:
                PagerLayout.reflow(list, flag, index, first, second, -1);
                return unit;
            default:
                PagerLayout.reflow(list, flag, index, first, second, 1);
                return unit;
        }
    }
}
