package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in: protobuf-lite's generated-message base; each message registers its default instance. */
public abstract class LiteMessage {
    private static final ConcurrentHashMap<Class<?>, LiteMessage> DEFAULTS = new ConcurrentHashMap<>();

    protected static void registerDefault(Class<?> type, LiteMessage instance) {
        DEFAULTS.put(type, instance);
    }

    /** The default instance of a message class; loading the class registers it. */
    public static LiteMessage defaultInstance(Class<? extends LiteMessage> type) {
        LiteMessage instance = DEFAULTS.get(type);
        if (instance == null) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            instance = DEFAULTS.get(type);
        }
        if (instance == null) {
            throw new IllegalStateException("no default instance for " + type.getName());
        }
        return instance;
    }

    /** Method 1 asks whether it is initialized, 3 the schema, 4 a new instance, 5 a builder, 6 the default. */
    public abstract Object dispatch(int method, LiteMessage message);
}
