/*
 * Only stores its constructor arguments; it schedules and fetches nothing.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Stand-in: the segment fetcher library's fetcher that runs on an executor after a delay. */
public final class ScheduledFetcher extends SegmentFetcher {
    public final FetchScope scope;
    public final DefaultInitializer clock;
    public final FetcherConfig config;
    public final Executor executor;
    public final long initialDelay;
    public final long timeout;

    public ScheduledFetcher(FetchScope scope, DefaultInitializer clock, FetcherConfig config, Executor executor, long initialDelay, long timeout) {
        this.scope = scope;
        this.clock = clock;
        this.config = config;
        this.executor = executor;
        this.initialDelay = initialDelay;
        this.timeout = timeout;
    }
}
