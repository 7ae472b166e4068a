package unnamed;

import java.util.concurrent.Executor;

/** Stand-in: the segment fetcher library's builder base; subclasses set the rest and build. */
public abstract class FetcherBuilder {
    protected final FetcherConfig config;
    protected final DefaultInitializer clock;
    protected long timeout;
    protected Executor executor;
    protected long initialDelay;

    protected FetcherBuilder(FetcherConfig config, DefaultInitializer clock) {
        this.config = config;
        this.clock = clock;
    }

    public abstract FetcherBuilder setTimeout(long timeout);

    public abstract FetcherBuilder setExecutor(Executor executor);

    public abstract FetcherBuilder setInitialDelay(long initialDelay);

    public abstract SegmentFetcher build(FetchScope fetchScope);
}
