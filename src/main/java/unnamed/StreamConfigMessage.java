/*
 * A message type with four list fields that all start at MessageLists.EMPTY. Its dispatch method
 * answers numbered requests with a flag byte, a schema, a new instance, a builder or the shared
 * default.
 */
package unnamed;

public final class StreamConfigMessage extends LiteMessage {
    private static final StreamConfigMessage DEFAULT_INSTANCE;

    static {
        StreamConfigMessage streamConfigMessage = new StreamConfigMessage();
        DEFAULT_INSTANCE = streamConfigMessage;
        LiteMessage.registerDefault(StreamConfigMessage.class, streamConfigMessage);
    }

    private MessageList configItems = MessageLists.EMPTY;
    private MessageList configDetails = MessageLists.EMPTY;
    private MessageList extraConfigItems = MessageLists.EMPTY;
    private MessageList extraConfigDetails = MessageLists.EMPTY;

    @Override
    public final Object dispatch(int i, LiteMessage message) {
        // Codes are shifted down by one, so 1, 3, 4, 5 and 6 are handled. Any other code,
        // including 2, throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ConfigItem.class, "", ConfigDetail.class, "", ConfigItem.class, "", ConfigDetail.class};
                StreamConfigMessage streamConfigMessage = DEFAULT_INSTANCE;
                return new MessageSchema(streamConfigMessage, "", objects);
            case 3:
                return new StreamConfigMessage();
            case 4:
                return new StreamConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
