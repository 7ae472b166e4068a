// Stand-in: the HTTP client library's byte channels, buffer pool and inflating writer.
package unnamed

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.Inflater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.getOrElse
import kotlinx.coroutines.launch

interface ByteReadChannel {
    /** Reads up to length bytes; -1 once the channel is closed and drained. */
    suspend fun read(dst: ByteArray, offset: Int = 0, length: Int = dst.size): Int
}

interface ByteWriteChannel {
    suspend fun writeFully(src: ByteBuffer)
    fun close(cause: Throwable? = null)
}

class ByteChannel() : ByteReadChannel, ByteWriteChannel {
    /**
     * The queue is unbounded, so writeFully never waits for a reader, unlike the library's byte
     * channel, which suspends a writer while its buffer is full.
     */
    private val chunks = Channel<ByteArray>(Channel.UNLIMITED)
    private var current = ByteArray(0)
    private var pos = 0

    /** A closed channel holding [content]. */
    constructor(content: ByteArray) : this() {
        if (content.isNotEmpty()) chunks.trySend(content)
        close()
    }

    override suspend fun writeFully(src: ByteBuffer) {
        if (src.hasRemaining()) chunks.send(ByteArray(src.remaining()).also { src.get(it) })
    }

    override fun close(cause: Throwable?) { chunks.close(cause) }

    override suspend fun read(dst: ByteArray, offset: Int, length: Int): Int {
        if (pos == current.size) {
            current = chunks.receiveCatching().getOrElse { if (it != null) throw it; return -1 }
            pos = 0
        }
        val n = minOf(length, current.size - pos)
        System.arraycopy(current, pos, dst, offset, n)
        pos += n
        return n
    }
}

/** A sink that drops what is written. */
class DiscardChannel : ByteWriteChannel {
    override suspend fun writeFully(src: ByteBuffer) { src.position(src.limit()) }
    override fun close(cause: Throwable?) {}
}

/** A pool of array-backed 8 KiB buffers keeping at most [capacity]. */
class ByteBufferPool(private val capacity: Int) {
    private val free = ArrayDeque<ByteBuffer>()
    @Synchronized fun borrow(): ByteBuffer = free.removeFirstOrNull() ?: ByteBuffer.allocate(8192)
    /**
     * Buffers are kept as given, with their position and limit as last left, whereas the library's
     * pool clears each buffer it takes back.
     */
    @Synchronized fun recycle(buffer: ByteBuffer) { if (free.size < capacity) free.addLast(buffer) }
}

class WriterJob(@JvmField val channel: ByteChannel, @JvmField val job: Job)

/** Runs [block] writing into a new channel, closed when it ends. */
fun CoroutineScope.writer(context: CoroutineContext, block: suspend (ByteWriteChannel) -> Unit): WriterJob {
    val channel = ByteChannel()
    val job = launch(context) {
        try {
            block(channel)
            channel.close()
        } catch (e: Throwable) {
            channel.close(e)
        }
    }
    return WriterJob(channel, job)
}

/** Inflates [source] (raw deflate, or gzip with its header and trailer checked) into the writer's channel. */
class ChannelInflater(private val gzip: Boolean, private val source: ByteReadChannel) : suspend (ByteWriteChannel) -> Unit {
    override suspend fun invoke(channel: ByteWriteChannel) {
        val inflater = Inflater(true)
        val crc = CRC32()
        val buffer = InflaterUtils.bufferPool.borrow()
        try {
            if (gzip) skipGzipHeader()
            val input = ByteArray(8192)
            var count = 0
            while (!inflater.finished()) {
                if (inflater.needsInput()) {
                    count = source.read(input)
                    if (count < 0) throw EOFException("Compressed body ended early")
                    inflater.setInput(input, 0, count)
                }
                with(InflaterUtils) { inflater.inflateChunk(channel, buffer, crc) }
            }
            if (gzip) {
                val trailer = ByteArrayOutputStream()
                trailer.write(input, count - inflater.remaining, inflater.remaining)
                while (trailer.size() < 8) {
                    val n = source.read(input)
                    if (n < 0) break
                    trailer.write(input, 0, n)
                }
                val t = ByteBuffer.wrap(trailer.toByteArray()).order(ByteOrder.LITTLE_ENDIAN)
                if (t.remaining() < 8 || t.int != crc.value.toInt() || t.int != inflater.bytesWritten.toInt()) {
                    throw IOException("Gzip trailer does not match the body")
                }
            }
        } finally {
            inflater.end()
            InflaterUtils.bufferPool.recycle(buffer)
        }
    }

    private suspend fun skipGzipHeader() {
        val header = readBytes(10)
        if (header[0] != 0x1f.toByte() || header[1] != 0x8b.toByte() || header[2] != 8.toByte()) throw IOException("Not a gzip body")
        val flags = header[3].toInt()
        if (flags and 4 != 0) readBytes(readBytes(2).let { (it[0].toInt() and 0xff) or ((it[1].toInt() and 0xff) shl 8) })
        if (flags and 8 != 0) while (readBytes(1)[0] != 0.toByte()) Unit
        if (flags and 16 != 0) while (readBytes(1)[0] != 0.toByte()) Unit
        if (flags and 2 != 0) readBytes(2)
    }

    private suspend fun readBytes(n: Int): ByteArray {
        val bytes = ByteArray(n)
        var off = 0
        while (off < n) {
            val r = source.read(bytes, off, n - off)
            if (r < 0) throw EOFException("Gzip header ended early")
            off += r
        }
        return bytes
    }
}
