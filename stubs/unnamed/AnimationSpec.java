package unnamed;

/** Stand-in: Compose's AnimationSpec. */
public interface AnimationSpec {
}
