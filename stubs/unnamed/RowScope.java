package unnamed;

/** Stand-in: Compose's RowScope, the receiver of a Row's content. */
public interface RowScope {
}
