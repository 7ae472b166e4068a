package unnamed;

/** Stand-in: the media library's format of a track. */
public class MediaFormat {
}
