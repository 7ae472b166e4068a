package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback: the wall's (position, url) listeners, and the effect blocks that
 * LaunchedEffect invokes with (CoroutineScope, Continuation).
 */
public interface BiCallback extends Function2<Object, Object, Object> {
}
