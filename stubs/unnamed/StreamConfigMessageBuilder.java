package unnamed;

/** Stand-in: protobuf-lite's builder of StreamConfigMessage: starts from a new instance of the default's class. */
public final class StreamConfigMessageBuilder {
    public final LiteMessage defaultInstance;
    public final LiteMessage instance;

    public StreamConfigMessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (LiteMessage) defaultInstance.dispatch(4, null);
    }
}
