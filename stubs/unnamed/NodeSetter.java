package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in: a node property setter (node, value) as Updater.set applies it. */
public interface NodeSetter extends Function2<Object, Object, Object> {
}
