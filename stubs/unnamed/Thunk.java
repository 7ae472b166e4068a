package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: a no-argument Kotlin function under the name the lowered code uses. */
public interface Thunk extends Function0<Object> {
}
