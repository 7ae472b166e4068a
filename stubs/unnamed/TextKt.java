package unnamed;

/** Stand-in: Compose's Text: a node whose modifier ends with the TextElement it shows. */
public final class TextKt {
    public static void Text(String text, Modifier modifier, long color, long fontSize, TextWeight fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            ComposerImpl composer, int changed, int changed1, int defaults) {
        ComposableUtils.leaf(composer, null, modifier.then(new TextElement(text, color, fontSize, fontWeight)));
    }
}
