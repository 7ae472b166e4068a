package unnamed;

/** Stand-in: Compose's FocusRequester. The window has one focus: the requester that asked last holds it. */
public final class FocusRequester {
    private static FocusRequester focused;

    public static void requestFocus(FocusRequester requester) {
        focused = requester;
    }

    public boolean hasFocus() {
        return focused == this;
    }
}
