/*
 * Inflates compressed data into byte channels. inflateChunk fills a buffer from an Inflater,
 * updates a running CRC32 and writes the bytes out. inflateAsync wraps a read channel in a
 * ChannelInflater and runs it in a GlobalScope writer coroutine, named encoder-inflate-writer.
 */
package unnamed

import java.nio.ByteBuffer
import java.util.zip.CRC32
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.GlobalScope

object InflaterUtils {
    @JvmField
    val bufferPool = ByteBufferPool(13)

    @JvmField
    val sink = DiscardChannel()

    @JvmStatic
    suspend fun Inflater.inflateChunk(channel: ByteWriteChannel, buffer: ByteBuffer, crc: CRC32): Int {
        buffer.clear()
        return inflate(buffer.array(), buffer.position(), buffer.remaining())
            .also { result ->
                buffer.position(buffer.position() + result)
                // Flipping limits the buffer to the bytes just inflated before the CRC update and
                // the write.
                buffer.flip()
                // The CRC reads a duplicate, so the original buffer keeps its position for
                // writeFully.
                crc.update(buffer.duplicate())
                channel.writeFully(buffer)
            }
    }

    @JvmStatic
    fun ByteReadChannel.inflateAsync(
        isGzip: Boolean,
        context: CoroutineContext,
    ): ByteReadChannel {
        val writerContext = context + encoderInflateWriter
        val result = ChannelInflater(isGzip, this)

        return GlobalScope.writer(writerContext, result).channel
    }

    @JvmField
    val encoderInflateWriter = CoroutineName("encoder-inflate-writer")
}
