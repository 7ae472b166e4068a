package unnamed;

/** Stand-in: Compose's FocusEventModifierNode: told of each change of its focus state. */
public interface FocusEventModifierNode {
    void onChange(FocusState owner);
}
