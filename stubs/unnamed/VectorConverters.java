package unnamed;

/** Stand-in: Compose animation's vector converters. */
public final class VectorConverters {
    public static final TwoWayConverter floatConverter = new TwoWayConverter(
            value -> new AnimVector(((Number) value).floatValue()),
            vector -> ((AnimVector) vector).value);

    private VectorConverters() {
    }
}
