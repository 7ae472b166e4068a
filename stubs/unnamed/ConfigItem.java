package unnamed;

/** Stand-in: the generated message type of a stream config's item lists; the schema names only its class. */
public final class ConfigItem {
}
