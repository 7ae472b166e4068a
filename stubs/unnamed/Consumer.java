package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in: a one-argument Kotlin function under the name the lowered code uses. */
public interface Consumer extends Function1<Object, Object> {
}
