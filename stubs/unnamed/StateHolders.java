package unnamed;

/** Stand-in: Compose's state factories under the name the lowered code uses. */
public final class StateHolders {
    private StateHolders() {
    }

    public static ObservableState stateOf(Object value) {
        return new ObservableState(value);
    }
}
