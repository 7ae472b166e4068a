package unnamed;

/** Stand-in: the segment fetcher library's fetcher. */
public abstract class SegmentFetcher {
}
