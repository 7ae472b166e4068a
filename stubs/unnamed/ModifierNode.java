package unnamed;

/** Stand-in: Compose's Modifier.Node, the base of a modifier's node. */
public abstract class ModifierNode {
}
