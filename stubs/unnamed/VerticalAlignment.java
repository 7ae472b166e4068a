package unnamed;

/** Stand-in: Compose's Alignment.Vertical, -1 top to 1 bottom. */
public record VerticalAlignment(float bias) {
}
