package unnamed;

/** Stand-in: the segment fetcher library's default clock, handed to each fetcher a builder makes. */
public class DefaultInitializer {
}
