/*
 * Shared empty list; every get throws IndexOutOfBoundsException.
 */
package unnamed;

import java.util.AbstractList;

/** Stand-in: protobuf-lite's shared empty repeated-field list. */
public final class MessageLists {
    public static final MessageList EMPTY = new Empty();

    private MessageLists() {
    }

    private static final class Empty extends AbstractList<Object> implements MessageList {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
        }

        @Override
        public int size() {
            return 0;
        }
    }
}
