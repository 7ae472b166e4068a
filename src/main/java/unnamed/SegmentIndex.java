/*
 * Maps between segment numbers and media times for a representation whose segments are either
 * listed explicitly or share one fixed duration. Times arrive in timescale units and are converted
 * to microseconds. A segment count of -1 from the subclass is treated as unknown, and then the
 * first segment and the count of available segments are worked out from the current time, the
 * availability offset and the time-shift depth.
 */
package unnamed;

import java.math.RoundingMode;
import java.util.List;

public abstract class SegmentIndex extends SizedPlaceable {
    public final long startNumber;
    public final long duration;
    public final List segmentList;
    public final long availabilityTimeOffset;
    public final long timeShiftBufferDepth;
    public final long periodStartTime;

    public SegmentIndex(Format format, long timescale, long presentationTimeOffset, long startNumber, long duration, List segmentList, long availabilityTimeOffset, long timeShiftBufferDepth, long periodStartTime) {
        super(format, timescale, presentationTimeOffset);
        this.startNumber = startNumber;
        this.duration = duration;
        this.segmentList = segmentList;
        this.availabilityTimeOffset = availabilityTimeOffset;
        this.timeShiftBufferDepth = timeShiftBufferDepth;
        this.periodStartTime = periodStartTime;
    }

    /**
     * A known count is returned as is; otherwise the count is the segment at the current
     * availability time minus the first available one.
     */
    public final long getSegmentNum(long periodDurationUs, long nowUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        if (segmentCount != -1L) {
            return segmentCount;
        }
        return (int) (getSegmentNumAtTimeUs(nowUs - periodStartTime + availabilityTimeOffset, periodDurationUs) - getFirstAvailableSegmentNum(periodDurationUs, nowUs));
    }

    public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        long startNumber = this.startNumber;
        if (segmentCount == -1L) {
            long timeShiftBufferDepth = this.timeShiftBufferDepth;
            // Example: now 100 s, period start 10 s and depth 30 s give the segment at 60 s, never
            // below startNumber.
            if (timeShiftBufferDepth != -9223372036854775807L) {
                return Math.max(startNumber, getSegmentNumAtTimeUs(nowUs - periodStartTime - timeShiftBufferDepth, periodDurationUs));
            }
        }
        return startNumber;
    }

    public final long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
        long timescale = this.timescale;
        long startNumber = this.startNumber;
        List segmentList = this.segmentList;
        if (segmentList != null) {
            // Converts the list entry's timescale duration to microseconds, e.g. 180000 at
            // timescale 90000 is 2000000.
            return ((SegmentEntry) segmentList.get((int) (segmentNum - startNumber))).duration * 1000000L / timescale;
        }
        long segmentCount = getSegmentCount(periodDurationUs);
        // The last segment of a known count ends at the period end, so it gets whatever time
        // remains.
        if (segmentCount != -1L && segmentNum == startNumber + segmentCount - 1L) {
            return periodDurationUs - getSegmentTimeUs(segmentNum);
        }
        return duration * 1000000L / timescale;
    }

    public final long getSegmentNumAtTimeUs(long timeUs, long periodDurationUs) {
        long segmentCount = getSegmentCount(periodDurationUs);
        long startNumber = this.startNumber;
        if (segmentCount != 0L) {
            if (segmentList != null) {
                // Binary search over the explicit segment start times
                long high = segmentCount + startNumber - 1L;
                long low = startNumber;
                while (low <= high) {
                    long mid = (high - low) / 2L + low;
                    long midTimeUs = getSegmentTimeUs(mid);
                    if (midTimeUs < timeUs) {
                        low = mid + 1L;
                        continue;
                    }
                    if (midTimeUs <= timeUs) {
                        return mid;
                    }
                    high = mid - 1L;
                }
                // With no exact match, high ends on the last segment that starts before timeUs:
                // starts of 0, 2 and 4 s with a time of 3 s give the middle segment, and a time
                // before the first start returns startNumber.
                if (low == startNumber) {
                    return low;
                }
                return high;
            }
            // Fixed duration: with 4 s segments, 10 s gives 10000000 / 4000000 = 2 plus
            // startNumber, capped at the last segment when the count is known; a time before 0
            // yields startNumber.
            long segmentNum = timeUs / (duration * 1000000L / timescale) + startNumber;
            if (segmentNum >= startNumber) {
                if (segmentCount == -1L) {
                    return segmentNum;
                }
                return Math.min(segmentNum, startNumber + segmentCount - 1L);
            }
        }
        return startNumber;
    }

    public final long getSegmentTimeUs(long segmentNum) {
        List segmentList = this.segmentList;
        long startNumber = this.startNumber;
        // Explicit entries give their time less presentationTimeOffset, fixed segments give
        // (segmentNum - startNumber) * duration, and MathUtil scales the result to microseconds,
        // rounding down.
        long unscaledTime = segmentList != null ? ((SegmentEntry) segmentList.get((int) (segmentNum - startNumber))).time - presentationTimeOffset : (segmentNum - startNumber) * duration;
        String label = MathUtil.label;
        RoundingMode mode = RoundingMode.DOWN;
        return MathUtil.multiplyDivide(unscaledTime, 1000000L, timescale, mode);
    }

    public boolean isExplicit() {
        return this.segmentList != null;
    }

    /**
     * Callers here treat -1 as an unknown count and 0 as no segments.
     */
    public abstract long getSegmentCount(long periodDurationUs);

    public abstract Format getSegmentUrl(Timeline timeline, long segmentNum);
}
