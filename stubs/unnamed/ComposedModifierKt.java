package unnamed;

/** Stand-in: Compose's materialize and clipToBounds; the stand-in has no composed modifiers, so a chain stays as it is. */
public final class ComposedModifierKt {
    public static Modifier materialize(ComposerImpl c, Modifier modifier) {
        return modifier;
    }

    public static Modifier clipToBounds(Modifier modifier) {
        return Modifier.element(modifier, "clipToBounds");
    }
}
