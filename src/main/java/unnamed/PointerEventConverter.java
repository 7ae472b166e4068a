/*
 * Converts Android MotionEvents into PointerInputEvent objects, giving each platform pointer id a
 * stable long id from a counter that only grows. The two sparse arrays carry state between calls:
 * pointerIds maps platform ids to those long ids, and stylusButtons flags pointers whose ids must
 * survive a lift. toPointerInput must see events in delivery order; it registers new pointers,
 * builds one PointerInputEventData per pointer, then prunes ids that left the event.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerEventConverter {
    /**
     * Tool type and source of the last single-pointer event; starting at -1 makes the first such
     * event count as a change.
     */
    public int lastSource = -1;
    public int lastToolType = -1;
    /**
     * Next long id to hand out; incremented for each newly seen platform id and never reset.
     */
    public long nextPointerId;
    /**
     * Reused for each call and cleared before being filled.
     */
    public final ArrayList pointers = new ArrayList();
    /**
     * Flags pointers added with tool type 3 (mouse) or seen in hover actions; flagged ids are not
     * dropped on lift.
     */
    public final SparseBooleanArray stylusButtons = new SparseBooleanArray();
    public final SparseLongArray pointerIds = new SparseLongArray();

    public final PointerInputEvent toPointerInput(MotionEvent event, PositionCalculator toPositionOnScreen) {
        int actionMasked = event.getActionMasked();
        SparseLongArray pointerIds = this.pointerIds;
        SparseBooleanArray stylusButtons = this.stylusButtons;
        // Cancel and outside actions drop all tracked pointers
        if ((actionMasked == 3 || actionMasked == 4)) {
            pointerIds.clear();
            stylusButtons.clear();
            return null;
        }
        if (event.getPointerCount() == 1) {
            int toolType = event.getToolType(0);
            int source = event.getSource();
            // A single pointer from a different tool or source starts fresh, e.g. switching from
            // mouse to finger clears both maps.
            if (toolType != lastToolType || source != lastSource) {
                lastToolType = toolType;
                lastSource = source;
                stylusButtons.clear();
                pointerIds.clear();
            }
        }
        int action = event.getActionMasked();
        // Down (0) and pointer down (5) register the acting pointer; hover enter (9) registers
        // pointer 0.
        if (action != 0 && action != 5) {
            if (action == 9) {
                int id = event.getPointerId(0);
                if (pointerIds.indexOfKey(id) < 0) {
                    long l = nextPointerId;
                    nextPointerId++;
                    pointerIds.put(id, l);
                }
            }
        } else {
            int pointerIndex = event.getActionIndex();
            int id2 = event.getPointerId(pointerIndex);
            if (pointerIds.indexOfKey(id2) < 0) {
                long l2 = nextPointerId;
                nextPointerId++;
                pointerIds.put(id2, l2);
                if (event.getToolType(pointerIndex) == 3) {
                    stylusButtons.put(id2, true);
                }
            }
        }
        // Hover move, enter and exit (7, 9, 10) are never pressed; scroll (8) is pressed only
        // while a button is held.
        boolean isHover = actionMasked == 9 || actionMasked == 7 || actionMasked == 10;
        boolean isMouse = actionMasked == 8;
        if (isHover) {
            stylusButtons.put(event.getPointerId(event.getActionIndex()), true);
        }
        // Index of the pointer being lifted: 0 for up (1), the action index for pointer up (6),
        // else -1 so no pointer matches.
        int lift = -1;
        if (actionMasked == 1) {
            lift = 0;
        } else if (actionMasked == 6) {
            lift = event.getActionIndex();
        }
        ArrayList pointers = this.pointers;
        pointers.clear();
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            boolean pressed = !isHover && i != lift && (!isMouse || event.getButtonState() != 0);
            int id3 = event.getPointerId(i);
            long pointerId = 0;
            int lastActionIdIndex = pointerIds.indexOfKey(id3);
            // Pointers not registered above still get a fresh id here, so every entry has one.
            if (lastActionIdIndex >= 0) {
                pointerId = pointerIds.valueAt(lastActionIdIndex);
            } else {
                long nextId = nextPointerId;
                nextPointerId++;
                pointerId = nextId;
                pointerIds.put(id3, nextId);
            }
            float force = event.getPressure(i);
            float x = event.getX(i);
            float y = event.getY(i);
            // Positions are packed as x in the high and y in the low 32 bits
            long position = Offset.copy(3, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
            long screenPosition;
            long rawPosition;
            // Pointer 0 uses the index-free raw accessors; screenPosition keeps the raw screen
            // value and rawPosition its local conversion.
            if (i == 0) {
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                screenPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
                rawPosition = toPositionOnScreen.screenToLocal(screenPosition);
            } else {
                float rawX = event.getRawX(i);
                float rawY = event.getRawY(i);
                screenPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
                rawPosition = toPositionOnScreen.screenToLocal(screenPosition);
            }
            int rawToolType = event.getToolType(i);
            int type;
            // Finger (1) becomes 1, stylus (2) becomes 3, mouse (3) becomes 2, eraser (4) stays 4,
            // and unknown or other values become 0.
            if (rawToolType != 0) {
                if (rawToolType == 1) {
                    PointerType.Companion.getClass();
                    type = 1;
                } else if (rawToolType == 2) {
                    PointerType.Companion.getClass();
                    type = 3;
                } else if (rawToolType == 3) {
                    PointerType.Companion.getClass();
                    type = 2;
                } else if (rawToolType != 4) {
                    PointerType.Companion.getClass();
                    type = 0;
                } else {
                    PointerType.Companion.getClass();
                    type = 4;
                }
            } else {
                PointerType.Companion.getClass();
                type = 0;
            }
            int historySize = event.getHistorySize();
            ArrayList historical = new ArrayList(historySize);
            int count2 = event.getHistorySize();
            for (int h = 0; h < count2; h++) {
                float historicalX = event.getHistoricalX(i, h);
                float historicalY = event.getHistoricalY(i, h);
                // Skip samples whose coordinates are not finite
                if ((Float.floatToRawIntBits(historicalX) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(historicalY) & Integer.MAX_VALUE) < 2139095040) {
                    long historicalPosition = (long) Float.floatToRawIntBits(historicalX) << 32 | Float.floatToRawIntBits(historicalY) & 0xffffffffL;
                    long uptimeMillis = event.getHistoricalEventTime(h);
                    // The same packed position is passed for both position arguments.
                    historical.add(new HistoricalChange(uptimeMillis, historicalPosition, historicalPosition));
                }
            }
            long scroll;
            if (event.getActionMasked() == 8) {
                float horizontal = event.getAxisValue(10);
                // The vertical axis is negated; adding 0.0f turns a negated zero into positive
                // zero.
                float vertical = -event.getAxisValue(9) + 0.0f;
                scroll = (long) Float.floatToRawIntBits(horizontal) << 32 | Float.floatToRawIntBits(vertical) & 0xffffffffL;
            } else {
                Offset.Companion.getClass();
                scroll = 0L;
            }
            boolean down = stylusButtons.get(event.getPointerId(i), false);
            long eventTime = event.getEventTime();
            pointers.add(new PointerInputEventData(pointerId, eventTime, screenPosition, rawPosition, pressed, force, type, down, historical, scroll, position));
        }
        int raw = event.getActionMasked();
        // On up or pointer up the lifted id is forgotten unless flagged, so a hovering or mouse
        // pointer keeps its id for later events.
        if (raw == 1 || raw == 6) {
            int id4 = event.getPointerId(event.getActionIndex());
            if (!stylusButtons.get(id4, false)) {
                pointerIds.delete(id4);
                stylusButtons.delete(id4);
            }
        }
        // Forget ids of pointers that are no longer part of the event
        if (pointerIds.size() > event.getPointerCount()) {
            // Walks backwards so removeAt does not shift entries still to be checked.
            for (int i3 = pointerIds.size() - 1; -1 < i3; i3--) {
                int id5 = pointerIds.keyAt(i3);
                int count3 = event.getPointerCount();
                boolean found = false;
                for (int i2 = 0; i2 < count3; i2++) {
                    if (event.getPointerId(i2) == id5) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    pointerIds.removeAt(i3);
                    stylusButtons.delete(id5);
                }
            }
        }
        event.getEventTime();
        return new PointerInputEvent(pointers, event.getEventTime(), event);
    }
}
