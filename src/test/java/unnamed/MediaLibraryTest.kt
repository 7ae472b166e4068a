package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MediaLibraryTest {
    @Test
    fun mp3HeaderGivesItsFieldsAndReservedFieldsReturnFalse() {
        val h = Mp3FrameHeader()
        // MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, joint stereo.
        assertTrue(h.parseHeader(0xFFFB9064.toInt()))
        assertEquals(listOf(3, "audio/mpeg", 44100, 2, 128000, 417, 1152),
            listOf(h.version, h.layer, h.sampleRate, h.channelCount, h.bitrate, h.frameSize, h.samplesPerFrame))
        // MPEG-2 Layer II, 64 kbit/s, 24 kHz, padded, mono.
        assertTrue(h.parseHeader(0xFFF586C0.toInt()))
        assertEquals(listOf(2, "audio/mpeg-L2", 24000, 1, 64000, 385, 1152),
            listOf(h.version, h.layer, h.sampleRate, h.channelCount, h.bitrate, h.frameSize, h.samplesPerFrame))
        // Reserved version, reserved sample rate: rejected, earlier values kept.
        assertFalse(h.parseHeader(0xFFEB9064.toInt()))
        assertFalse(h.parseHeader(0xFFFB9C64.toInt()))
        assertEquals(24000, h.sampleRate)
    }

    @Test
    fun explicitSegmentListGivesNumbersTimesAndDurations() {
        val entries = listOf(SegmentEntry(90000, 90000), SegmentEntry(180000, 180000), SegmentEntry(360000, 90000))
        val index = MediaSegmentIndex(null, 90000, 90000, 10, entries, listOf(Format("a"), Format("b"), Format("c")))
        assertEquals(3L, index.getSegmentNum(C_UNSET, 0))
        assertEquals(listOf(0L, 1000000L, 3000000L), (10L..12L).map { index.getSegmentTimeUs(it) })
        assertEquals(listOf(1000000L, 2000000L, 1000000L), (10L..12L).map { index.getSegmentDurationUs(it, C_UNSET) })
        assertEquals(listOf(10L, 10L, 11L, 12L), listOf(-5L, 0L, 2500000L, 9000000L).map { index.getSegmentNumAtTimeUs(it, C_UNSET) })
        assertEquals("b", index.getSegmentUrl(null, 11).uri)
    }

    @Test
    fun fixedDurationSegmentsCoverThePeriodOrTheLiveWindow() {
        // 2 s segments from number 1 over a 5 s period: three, the last cut to 1 s.
        val vod = MediaSegmentIndex(null, 90000, 1, 180000, "seg-\$Number\$.m4s", 0, C_UNSET, 0)
        assertEquals(3L, vod.getSegmentNum(5000000, 0))
        assertEquals(listOf(2000000L, 2000000L, 1000000L), (1L..3L).map { vod.getSegmentDurationUs(it, 5000000) })
        assertEquals(listOf(3L, 3L), listOf(5000000L, 9000000L).map { vod.getSegmentNumAtTimeUs(it, 5000000) })
        // Live, 4 s time-shift window at 20 s: segments 9 and 10 are available.
        val live = MediaSegmentIndex(null, 90000, 1, 180000, "seg-\$Number\$.m4s", 0, 4000000, 0)
        assertEquals(9L, live.getFirstAvailableSegmentNum(C_UNSET, 20000000))
        assertEquals(2L, live.getSegmentNum(C_UNSET, 20000000))
        assertEquals(16000000L, live.getSegmentTimeUs(9))
        assertEquals("seg-9.m4s", live.getSegmentUrl(null, 9).uri)
        // 96256/48000 s segments: a 6.016 s period holds exactly three, not a fourth of 0 µs.
        assertEquals(3L, MediaSegmentIndex(null, 48000, 1, 96256, "s", 0, C_UNSET, 0).getSegmentNum(6016000, 0))
    }

    private companion object {
        const val C_UNSET = MediaSegmentIndex.TIME_UNSET
    }
}
