package unnamed;

/** Stand-in: Compose's AnimationSpec of a Float. */
public interface AlphaState extends AlphaSource {
}
