package unnamed;

/** Stand-in: Compose's SkippableUpdater: the composer a Layout's modifier materializer sets the node through. */
public record SkippableUpdater(ComposerImpl composer) {
}
