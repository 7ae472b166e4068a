package unnamed;

/** Stand-in: the generated message type of a stream config's detail lists; the schema names only its class. */
public final class ConfigDetail {
}
