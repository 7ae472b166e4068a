package unnamed;

/** Stand-in: Compose's BoxScope. */
public interface BoxScope {
    Modifier align(Modifier modifier, Alignment alignment);
}
