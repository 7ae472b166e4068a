package unnamed;

/** Stand-in: Compose's two-dimensional Alignment. */
public interface Alignment {
    Object Companion = new Object();
}
