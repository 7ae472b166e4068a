package unnamed;

/** Stand-in: Compose's horizontal arrangements. */
public enum Arrangements {
    start, center
}
