// Stand-in: Compose foundation's default fling behaviour: the decay a fling follows.
package unnamed

class DefaultFlingBehavior(@JvmField val flingDecay: ExponentialDecay = ExponentialDecay())
