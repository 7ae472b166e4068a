package unnamed;

/** Stand-in: Compose animation's one-dimensional animation vector. */
public final class AnimVector {
    public float value;

    public AnimVector(float value) {
        this.value = value;
    }

    public void reset() {
        value = 0f;
    }
}
