package unnamed;

/** Stand-in: the segment fetcher library's scope that a fetcher runs in. */
public interface FetchScope {
}
