package unnamed;

import java.math.RoundingMode;
import java.util.List;

/**
 * The segments of one representation: listed one by one (a timeline entry and a url each), or all of
 * one duration with urls from a template whose $Number$ is the segment number.
 */
public final class MediaSegmentIndex extends SegmentIndex {
    /** The media library's unset time; as the period duration it leaves a fixed-duration index unbounded. */
    public static final long TIME_UNSET = -9223372036854775807L;

    private final List<Format> urls;
    private final String urlTemplate;

    public MediaSegmentIndex(Format initialization, long timescale, long presentationTimeOffset, long startNumber, List<SegmentEntry> entries, List<Format> urls) {
        super(initialization, timescale, presentationTimeOffset, startNumber, 0L, entries, 0L, TIME_UNSET, 0L);
        this.urls = urls;
        this.urlTemplate = null;
    }

    public MediaSegmentIndex(Format initialization, long timescale, long startNumber, long duration, String urlTemplate, long availabilityTimeOffset, long timeShiftBufferDepth, long periodStartTime) {
        super(initialization, timescale, 0L, startNumber, duration, null, availabilityTimeOffset, timeShiftBufferDepth, periodStartTime);
        this.urls = null;
        this.urlTemplate = urlTemplate;
    }

    /** A list's size; else enough segments to cover the period, the last one cut short (-1 when unbounded). */
    @Override
    public long getSegmentCount(long periodDurationUs) {
        if (segmentList != null) {
            return segmentList.size();
        }
        if (periodDurationUs == TIME_UNSET) {
            return -1L;
        }
        return MathUtil.multiplyDivide(periodDurationUs, timescale, duration * 1000000L, RoundingMode.CEILING);
    }

    @Override
    public Format getSegmentUrl(Timeline timeline, long segmentNum) {
        if (urls != null) {
            return urls.get((int) (segmentNum - startNumber));
        }
        return new Format(urlTemplate.replace("$Number$", Long.toString(segmentNum)));
    }
}
