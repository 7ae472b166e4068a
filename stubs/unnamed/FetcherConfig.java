package unnamed;

/** Stand-in: the segment fetcher library's configuration. */
public class FetcherConfig {
}
