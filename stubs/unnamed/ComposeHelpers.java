package unnamed;

/** Stand-in: Compose helper functions under the name the lowered code uses. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static AnimVector copyVector(AnimVector vector) {
        return new AnimVector(vector.value);
    }
}
