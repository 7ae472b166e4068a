package unnamed;

/** Stand-in: the text a Text node shows, with its colour, size and weight. */
public record TextElement(String text, long color, long fontSize, TextWeight fontWeight) implements Modifier {
}
