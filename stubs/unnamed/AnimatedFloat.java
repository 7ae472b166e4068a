package unnamed;

/** Stand-in: Compose's read-only State, as animated values expose it. */
public interface AnimatedFloat { Object getValue(); }
