package unnamed;

/** Stand-in: one entry of a DASH segment timeline: start time and duration in timescale units. */
public final class SegmentEntry {
    public final long time;
    public final long duration;

    public SegmentEntry(long time, long duration) {
        this.time = time;
        this.duration = duration;
    }
}
