package androidx.compose.foundation.layout;

import unnamed.Modifier;

/** Stand-in: Compose's fill modifier element: fills the given direction to the fraction of the space. */
public record FillElement(String direction, float fraction) implements Modifier {
}
