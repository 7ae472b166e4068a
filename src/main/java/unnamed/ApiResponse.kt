package unnamed

import kotlinx.serialization.KSerializer

/** The API's envelope: a code, messages and the data under `data` or `datas`. */
data class ApiResponse<T>(
    @JvmField val code: Int? = 0,
    @JvmField val responseTime: Long? = 0L,
    @JvmField val msg: String? = null,
    @JvmField val message: String? = null,
    @JvmField val data: T? = null,
    @JvmField val datas: T? = null,
) {
    /** Bit i of mask set means element i was read; the others take their defaults. */
    constructor(mask: Int, code: Int?, responseTime: Long?, msg: String?, message: String?, data: T?, datas: T?) : this(
        if (mask and 1 != 0) code else 0,
        if (mask and 2 != 0) responseTime else 0L,
        if (mask and 4 != 0) msg else null,
        if (mask and 8 != 0) message else null,
        if (mask and 16 != 0) data else null,
        if (mask and 32 != 0) datas else null,
    )

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> serializer(typeSerial0: KSerializer<T>): KSerializer<ApiResponse<T>> =
            ApiResponseSerializer(typeSerial0 as KSerializer<Any?>) as KSerializer<ApiResponse<T>>
    }
}
