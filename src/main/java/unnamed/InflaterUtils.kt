package unnamed

import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext as rb0
import kotlinx.coroutines.CoroutineName as wb0

object InflaterUtils {
    @JvmField
    val bufferPool = cn4(13)

    @JvmField
    val sink = m()

    @JvmStatic
    suspend fun Inflater.inflateChunk(channel: ev, buffer: ByteBuffer, crc: CRC32): Int {
        // Needs an array-backed buffer. clear makes inflate write from offset 0. flip then exposes
        // only the inflated bytes to the CRC and the channel.
        buffer.clear()
        return inflate(buffer.array(), buffer.position(), buffer.remaining())
            .also { result ->
                buffer.position(buffer.position() + result)
                buffer.flip()
                crc.update(buffer.duplicate())
                channel.b0(buffer)
            }
    }

    @JvmStatic
    fun gu.inflateAsync(
        isGzip: Boolean,
        context: rb0,
    ): gu {
        val writerContext = context + encoderInflateWriter
        val result = vt0(isGzip, this, null)

        return o94.k0(c71.j, writerContext, result, 2).k as xt
    }

    @JvmField
    val encoderInflateWriter = wb0("encoder-inflate-writer")
}
