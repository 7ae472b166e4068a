package unnamed;

/** Stand-in: the media library's representation that a segment base resolves against. */
public class Timeline {
}
