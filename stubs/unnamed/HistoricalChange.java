package unnamed;

/** Stand-in: Compose UI's HistoricalChange: an earlier sample batched into a pointer event. */
public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public final long originalEventPosition;

    public HistoricalChange(long uptimeMillis, long position, long originalEventPosition) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.originalEventPosition = originalEventPosition;
    }
}
