package unnamed;

/** Stand-in: Compose's clip modifier. */
public final class ClipModifiers {
    public static Modifier clip(Modifier modifier, Object shape) {
        return Modifier.element(modifier, "clip", shape);
    }
}
