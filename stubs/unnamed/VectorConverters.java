package unnamed;

/** Stand-in: Compose animation's vector converters. */
public final class VectorConverters {
    public static final iv1 floatConverter = new iv1(
            value -> new AnimVector(((Number) value).floatValue()),
            vector -> ((AnimVector) vector).value);

    private VectorConverters() {
    }
}
