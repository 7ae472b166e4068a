// Stand-in: Compose's Velocity (and Offset packing): x and y as two floats packed into one long.
package unnamed

data class Velocity(@JvmField val packed: Long) {
    constructor(x: Float, y: Float) : this((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

    val x: Float get() = Float.fromBits((packed shr 32).toInt())
    val y: Float get() = Float.fromBits(packed.toInt())

    operator fun minus(other: Velocity) = Velocity(x - other.x, y - other.y)
}
