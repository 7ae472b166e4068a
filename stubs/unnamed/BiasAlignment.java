package unnamed;

/** Stand-in: Compose's BiasAlignment, -1 start/top to 1 end/bottom. */
public record BiasAlignment(float horizontalBias, float verticalBias) implements Alignment {
}
