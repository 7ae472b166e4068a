/*
 * Decodes a 32-bit MPEG audio frame header into version, layer, sample rate, bitrate, samples per
 * frame, frame size in bytes and channel count, looking values up in the MpegTables arrays.
 * parseHeader returns false for a missing sync or a reserved field value.
 */
package unnamed;

import java.io.Serializable;

public final class Mp3FrameHeader {
    public int version;
    public int frameSize;
    public int sampleRate;
    public int channelCount;
    public int bitrate;
    public int samplesPerFrame;
    public Serializable layer;

    public boolean parseHeader(int header) {
        // The top 11 bits must all be set (frame sync)
        if ((header & ~0x1fffff) != -2097152) {
            return false;
        }
        // Version bits 3, 2 and 0 are MPEG-1, MPEG-2 and MPEG-2.5; value 1 is reserved and
        // rejected.
        int versionBits = (header >>> 19) & 3;
        if (versionBits == 1) {
            return false;
        }
        int layerBits = (header >>> 17) & 3;
        if (layerBits == 0) {
            return false;
        }
        // Indexes 1 to 14 map to table slots 0 to 13 below.
        int bitrateIndex = (header >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }
        int sampleRateIndex = (header >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return false;
        }
        // Every rejection happens above, so a false result leaves the previous field values
        // unchanged.
        this.version = versionBits;
        // Layer bits 3, 2 and 1 mean layers I, II and III, and 3 - layerBits turns them into table
        // slots 0, 1 and 2.
        this.layer = MpegTables.LAYERS[3 - layerBits];
        int baseSampleRate = MpegTables.SAMPLE_RATES[sampleRateIndex];
        this.sampleRate = baseSampleRate;
        if (versionBits == 2) {
            this.sampleRate = baseSampleRate / 2;
        } else if (versionBits == 0) {
            this.sampleRate = baseSampleRate / 4;
        }
        int padding = (header >>> 9) & 1;
        int samples;
        if (layerBits == 1) {
            samples = versionBits == 3 ? 1152 : 576;
        } else if (layerBits == 2) {
            samples = 1152;
        } else if (layerBits != 3) {
            Checks.unreachable();
            return false;
        } else {
            samples = 384;
        }
        this.samplesPerFrame = samples;
        if (layerBits == 3) {
            this.bitrate = versionBits == 3 ? MpegTables.BITRATES_V1_L3[bitrateIndex - 1] : MpegTables.BITRATES_V2_L3[bitrateIndex - 1];
            this.frameSize = ((this.bitrate * 12) / this.sampleRate + padding) * 4;
        } else {
            if (versionBits == 3) {
                this.bitrate = layerBits == 2 ? MpegTables.BITRATES_V1_L2[bitrateIndex - 1] : MpegTables.BITRATES_V1_L1[bitrateIndex - 1];
                // Integer division: a bitrate of 128000 at 44100 Hz gives 128000 * 144 / 44100 =
                // 417, then 418 with padding.
                this.frameSize = (this.bitrate * 144) / this.sampleRate + padding;
            } else {
                this.bitrate = MpegTables.BITRATES_V2_L1[bitrateIndex - 1];
                this.frameSize = (layerBits == 1 ? 72 : 144) * this.bitrate / this.sampleRate + padding;
            }
        }
        // Channel mode 3 is single channel; the other modes give two channels.
        this.channelCount = ((header >> 6) & 3) == 3 ? 1 : 2;
        return true;
    }
}
