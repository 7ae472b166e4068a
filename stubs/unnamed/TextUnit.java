package unnamed;

/** Stand-in: Compose's TextAlign under the name the lowered code uses (5 = start). */
public record TextUnit(int value) {
    public static final Object Companion = new Object();
}
