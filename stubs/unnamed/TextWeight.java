package unnamed;

/** Stand-in: Compose's FontWeight. */
public record TextWeight(int weight) {
    public static final Object Companion = new Object();
    /** The card labels' weight (medium). */
    public static final TextWeight labelWeight = new TextWeight(500);
}
