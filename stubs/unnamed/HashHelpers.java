package unnamed;

/** Stand-in: the Kotlin-lowered hashCode step for a long field: (hash + field's hash) * multiplier. */
public final class HashHelpers {
    private HashHelpers() {
    }

    public static int mixLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
