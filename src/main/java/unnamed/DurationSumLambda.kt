/*
 * Runs a fling through nested-scroll dispatching and returns the consumed velocity, e.g. 100 in,
 * preFling 20, fling leaves 30, postFling 10 gives 100-(30-10)=80.
 */
package unnamed

/**
 * 先交给 dispatcher 预消费，剩余部分执行 fling，再交给 dispatcher 后消费，返回总共消费的量。
 */
class DurationSumLambda(private val scrollingLogic: ScrollingLogic) : suspend (Velocity) -> Velocity {
    override suspend fun invoke(velocity: Velocity): Velocity {
        val available = velocity - scrollingLogic.dispatcher.preFling(velocity)
        val left = scrollingLogic.fling(available)
        val postConsumed = scrollingLogic.dispatcher.postFling(available - left, left)
        return velocity - (left - postConsumed)
    }
}
