package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in: Compose animation's two-way converter: k turns a value into its vector, l a vector back into a value. */
public final class iv1 {
    public final Function1 k;
    public final Function1 l;

    public iv1(Function1 k, Function1 l) {
        this.k = k;
        this.l = l;
    }
}
