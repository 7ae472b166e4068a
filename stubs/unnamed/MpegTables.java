package unnamed;

/**
 * Stand-in: the MPEG audio tables of the media library. Bitrates are in bits per second, indexed by
 * the header's bitrate index less one; the L1/L2/L3 in a name is the header's layer bits (3 is Layer I).
 */
public final class MpegTables {
    private MpegTables() {
    }

    /** By 3 minus the layer bits: Layer I, II, III. */
    public static final String[] LAYERS = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};

    /** MPEG-1 rates; MPEG-2 halves them and MPEG-2.5 quarters them. */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    /** MPEG-1 Layer I. */
    public static final int[] BITRATES_V1_L3 = {
        32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000
    };

    /** MPEG-2 and 2.5 Layer I. */
    public static final int[] BITRATES_V2_L3 = {
        32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000
    };

    /** MPEG-1 Layer II. */
    public static final int[] BITRATES_V1_L2 = {
        32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000
    };

    /** MPEG-1 Layer III. */
    public static final int[] BITRATES_V1_L1 = {
        32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000
    };

    /** MPEG-2 and 2.5 Layers II and III. */
    public static final int[] BITRATES_V2_L1 = {
        8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000
    };
}
