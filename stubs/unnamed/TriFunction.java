package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in: a three-argument Kotlin function under the name the lowered code uses. */
public interface TriFunction extends Function3<Object, Object, Object, Object> {
}
