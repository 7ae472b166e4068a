/*
 * Builder that configures a segment fetcher with a default initializer and builds ScheduledFetcher
 * instances. Each setter stores its value in an inherited field and returns this for chaining.
 * build reads those fields at call time, so the setters must run before build.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DefaultSegmentFetcherBuilder extends FetcherBuilder {
    public DefaultSegmentFetcherBuilder(FetcherConfig fetcherConfig) {
        super(fetcherConfig, new DefaultInitializer());
    }

    @Override
    public final FetcherBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    public final FetcherBuilder setExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    @Override
    public final FetcherBuilder setInitialDelay(long initialDelay) {
        this.initialDelay = initialDelay;
        return this;
    }

    @Override
    public final SegmentFetcher build(FetchScope fetchScope) {
        return new ScheduledFetcher(fetchScope, this.clock, this.config, this.executor, this.initialDelay, this.timeout);
    }
}
