package unnamed;

/** Stand-in: Compose's RoundedCornerShape of one corner radius in dp. */
public final class RectangleShapeKt {
    public record RoundedShape(float radius) {
    }

    public static RoundedShape roundedShape(float radius) {
        return new RoundedShape(radius);
    }
}
