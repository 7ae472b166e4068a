// Stand-in: the Kotlin and kotlinx.coroutines types that the lowered lambdas name under other names.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A raw continuation as the lowered code passes it. */
typealias Continuation = kotlin.coroutines.Continuation<Any?>

/** The collector a flow's catch block runs on. */
typealias OTransform = FlowCollector<Any?>

/** A captured float variable. */
typealias FloatRef = kotlin.jvm.internal.Ref.FloatRef
