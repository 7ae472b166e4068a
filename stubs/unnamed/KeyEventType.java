package unnamed;

/** Stand-in: Compose's KeyEventType: 0 unknown, 1 key up, 2 key down. */
public final class KeyEventType {
    public static final Object Companion = new Object();
}
