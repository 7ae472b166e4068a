package unnamed;

/** Stand-in: ComposableUtils under another name. */
public class ComposeUiNodeSetters extends ComposableUtils {
    public static final NodeFactory factory = constructor;
}
