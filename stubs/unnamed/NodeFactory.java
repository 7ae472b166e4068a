package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in: a node constructor as the lowered code passes it to createNode. */
public interface NodeFactory extends Function0<Object> {
}
