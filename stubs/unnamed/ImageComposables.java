package unnamed;

/** Stand-in: Compose's Image: a node whose modifier ends with the PainterElement it shows. */
public final class ImageComposables {
    public static void image(Painter painter, Modifier modifier, Alignment alignment, ContentScale contentScale, float alpha,
            ComposerImpl composer, int changed, int defaults) {
        // bit 5 of defaults: alpha left at its default, fully opaque
        if ((defaults & 32) != 0) alpha = 1f;
        ComposableUtils.leaf(composer, null, modifier.then(new PainterElement(painter, alignment, contentScale, alpha)));
    }
}
