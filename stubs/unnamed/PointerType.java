package unnamed;

/** Stand-in: Compose UI's PointerType; its values are the ints 0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser. */
public final class PointerType {
    public static final Object Companion = new Object();

    private PointerType() {
    }
}
