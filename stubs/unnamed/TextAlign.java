package unnamed;

/** Stand-in: Compose's TextAlign (5 = start). */
public record TextAlign(int value) {
    public static final Object Companion = new Object();
}
