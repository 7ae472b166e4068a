package unnamed

/**
 * 先交给 dispatcher 预消费，剩余部分执行 fling，再交给 dispatcher 后消费，返回总共消费的量。
 */
class DurationSumLambda(private val originS: ClockState) : suspend (DurationValue) -> DurationValue {
    override suspend fun invoke(velocity: DurationValue): DurationValue {
        val available = velocity - originS.dispatcher.preFling(velocity)
        val left = originS.fling(available)
        val postConsumed = originS.dispatcher.postFling(available - left, left)
        // For example, velocity 10, pre-fling 2, fling leaves 3 and post-fling 1 gives 10 − (3 −
        // 1) = 8.
        return velocity - (left - postConsumed)
    }
}
