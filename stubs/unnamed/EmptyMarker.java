package unnamed;

/** Stand-in: Compose's Composer.Empty marker. */
public final class EmptyMarker {
    @Override
    public String toString() {
        return "Empty";
    }
}
