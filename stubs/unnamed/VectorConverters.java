package unnamed;

/** Stand-in: Compose animation's vector converters. */
public final class VectorConverters {
    public static final TwoWayConverter floatConverter = new TwoWayConverter(
            value -> new AnimVector(((Number) value).floatValue()),
            vector -> ((AnimVector) vector).value);
    public static final TwoWayConverter dpConverter = new TwoWayConverter(
            value -> new AnimVector(((Dp) value).value()),
            vector -> new Dp(((AnimVector) vector).value));

    private VectorConverters() {
    }
}
