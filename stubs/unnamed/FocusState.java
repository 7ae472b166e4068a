package unnamed;

/** Stand-in: Compose's FocusState, what a FocusEventModifierNode is told of. */
public interface FocusState {
}
