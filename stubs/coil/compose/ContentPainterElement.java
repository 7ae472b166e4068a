package coil.compose;

import unnamed.Alignment;
import unnamed.ContentScale;
import unnamed.Painter;
import unnamed.Modifier;

/** Stand-in: the image loader's painter modifier element: the painter a node draws, with its alignment, scale and alpha. */
public record ContentPainterElement(Painter painter, Alignment alignment, ContentScale contentScale, float alpha) implements Modifier {
}
