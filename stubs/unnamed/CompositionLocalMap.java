package unnamed;

import java.util.HashMap;

/** Stand-in: Compose's map of composition locals, by local. */
public final class CompositionLocalMap extends HashMap<Object, Object> {
}
