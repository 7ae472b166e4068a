package unnamed;

/** Stand-in: the media library's index of a track's timeline. */
public interface TimelineIndex {
}
