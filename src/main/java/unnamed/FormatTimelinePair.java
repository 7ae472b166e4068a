/*
 * Immutable holder pairing a media format with its timeline index; both references are stored as
 * given.
 */
package unnamed;

public final class FormatTimelinePair {
    public final MediaFormat format;
    public final TimelineIndex timelineIndex;

    public FormatTimelinePair(MediaFormat format, TimelineIndex timelineIndex) {
        this.format = format;
        this.timelineIndex = timelineIndex;
    }
}
