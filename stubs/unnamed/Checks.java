package unnamed;

/** Stand-in: the precondition helpers of the libraries the app carried. */
public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }
}
