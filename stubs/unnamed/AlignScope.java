package unnamed;

/** Stand-in: Compose's BoxScope. */
public interface AlignScope {
    Modifier align(Modifier modifier, Alignment alignment);
}
