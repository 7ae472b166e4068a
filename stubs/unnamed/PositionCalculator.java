package unnamed;

/** Stand-in: Compose UI's PositionCalculator: maps a packed screen offset to the view's local one. */
public interface PositionCalculator {
    long screenToLocal(long positionOnScreen);
}
