package unnamed;

/** Stand-in: Compose's FocusState, what a ChangeListener is told of. */
public interface ChangeOwner {
}
