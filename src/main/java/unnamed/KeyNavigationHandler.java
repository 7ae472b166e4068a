/*
 * Function1 used as a callback in two shapes: the Function1 forms pass a fixed index to a consumer
 * when invoked with true, and the list form moves focus between FocusRequesters held in a list.
 * invoke switches on variant, so variants 0 and 1 behave alike and any other value takes the list
 * path. Only the list path returns a Boolean; the other paths return Unit.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyNavigationHandler implements Function1 {
    /**
     * Set to 2 by the list constructor; chooses the branch taken in invoke.
     */
    public final int variant;
    public final Object handler;
    /**
     * Position of this entry, passed to the consumer or used to find its list neighbours.
     */
    public final int index;

    public KeyNavigationHandler(int index, List list) {
        this.variant = 2;
        this.index = index;
        this.handler = list;
    }

    /**
     * Function1 forms use variants 0 or 1.
     */
    public KeyNavigationHandler(Function1 consumer, int index, int variant) {
        this.variant = variant;
        this.handler = consumer;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        int i2 = this.index;
        Object consumer = this.handler;
        switch (i) {
                case 0:
                    // A false argument does nothing; the consumer only hears about true.
                    if (((Boolean) obj).booleanValue())
                        ((Function1) consumer).invoke(Integer.valueOf(i2));

                    return unit;
                case 1:
                    if (((Boolean) obj).booleanValue())
                        ((Function1) consumer).invoke(Integer.valueOf(i2));

                    return unit;
                default:
                    {
                        // Moves focus to the neighbouring entry of the list on key down
                        KeyEvent event = ((ComposeKeyEvent) obj).nativeKeyEvent;
                        List list = (List) consumer;
                        event.getClass();
                        int type = ComposeUtils.eventType(event);
                        KeyEventType.Companion.getClass();
                        Boolean handled;
                        // Any event type other than 2 is reported as not handled.
                        if (type == 2) {
                            long key = MiscUtils.keyOf(event.getKeyCode());
                            Key.Companion.getClass();
                            boolean movePrevious = Key.matches(key, Key.previousKey);
                            boolean moved = false;
                            if (movePrevious) {
                                // Index 0 has no previous entry, so the previous key returns false
                                // and is not consumed.
                                if (i2 > 0) {
                                    FocusRequester.requestFocus((FocusRequester) list.get(i2 - 1));
                                    moved = true;
                                }
                            } else if (Key.matches(key, Key.nextKey) && i2 < MiscUtils.lastIndex(list)) {
                                FocusRequester.requestFocus((FocusRequester) list.get(i2 + 1));
                                moved = true;
                            }
                            handled = moved;
                        } else {
                            handled = Boolean.FALSE;
                        }
                        return handled;
                    }
            }
    }
}
