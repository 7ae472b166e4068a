package unnamed;

/** Stand-in: the painter an Image node shows, with its alignment, scale and alpha. */
public record PainterElement(Painter painter, Alignment alignment, ContentScale contentScale, float alpha) implements Modifier {
}
