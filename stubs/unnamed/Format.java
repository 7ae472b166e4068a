package unnamed;

/** Stand-in: the media library's ranged uri of a segment or initialization chunk. */
public final class Format {
    public final String uri;

    public Format(String uri) {
        this.uri = uri;
    }
}
