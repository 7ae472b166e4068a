package unnamed;

/** Stand-in: Compose's Dp. */
public record Dp(float value) implements Comparable<Dp> {
    @Override
    public int compareTo(Dp other) {
        return Float.compare(value, other.value);
    }
}
