package unnamed;

/** Stand-in: Compose animation's two-way converter: k turns a value into its vector, l a vector back into a value. */
public final class iv1 {
    public final Consumer k;
    public final Consumer l;

    public iv1(Consumer k, Consumer l) {
        this.k = k;
        this.l = l;
    }
}
