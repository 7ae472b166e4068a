package coil.compose;

import unnamed.Alignment;
import unnamed.ContentScale;
import unnamed.InputHolder;
import unnamed.Modifier;

/** Stand-in: the image loader's painter modifier element: the painter a node draws, with its alignment, scale and alpha. */
public record ContentPainterElement(InputHolder painter, Alignment alignment, ContentScale contentScale, float alpha) implements Modifier {
}
