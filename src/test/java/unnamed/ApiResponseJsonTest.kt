/*
 * Checks three things. JsonDefaults.configFlags leaves out defaulted fields when encoding
 * ApiResponse, and it fills missing fields with their defaults and skips unknown keys when
 * decoding. The ApiResponse serializer fails on an element index it does not know.
 * SealedDescriptorAction adds one of two element sets to a class descriptor, depending on its
 * variant.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ApiResponseJsonTest {
    private val json = JsonDefaults.configFlags

    @Test
    fun encodesWithoutDefaultsAndDecodesAbsentFieldsToDefaults() {
        // Only msg and datas are given, and code is left at its default, so the expected JSON has
        // just those two keys.
        assertEquals("""{"msg":"ok","datas":[1]}""",
            json.encodeToString(ApiResponse.serializer(ListSerializer()), ApiResponse(msg = "ok", datas = listOf(1))))
        // The reified lookup reaches ApiResponseSerializer through the companion; unknown keys are skipped.
        assertEquals(ApiResponse<Int>(code = 401, data = 7),
            json.decodeFromString<ApiResponse<Int>>("""{"code":401,"data":7,"extra":true}"""))
    }

    @Test
    fun unknownFieldIndexFails() {
        val e = assertThrows(SerializationException::class.java) {
            // This decoder answers 6 to every decodeElementIndex call, so the very first element
            // read reaches the serializer's unknown-index branch.
            ApiResponse.serializer(Int.serializer()).deserialize(object : AbstractDecoder() {
                override val serializersModule = EmptySerializersModule()
                override fun decodeElementIndex(descriptor: SerialDescriptor) = 6
            })
        }
        // The message carries the index that was rejected.
        assertEquals("An unknown field for index 6", e.message)
    }

    @Suppress("FunctionName")
    private fun ListSerializer() = kotlinx.serialization.builtins.ListSerializer(Int.serializer())

    @Serializable sealed class Shape {
        @Serializable class Dot : Shape()
        @Serializable class Line(val length: Int) : Shape()
    }

    @OptIn(InternalSerializationApi::class)
    @Test
    fun sealedDescriptorStepsCopyTheSerializersElements() {
        val serializer = Shape.serializer() as SealedClassSerializer<*>
        // Each call builds a fresh descriptor named "S" whose only elements are the ones the
        // action adds for the given variant.
        fun names(variant: Int) = buildClassSerialDescriptor("S") { SealedDescriptorAction(serializer, variant).invoke(this) }.elementNames.toList()
        // Variant 0 gives the two element names "type" and "value".
        assertEquals(listOf("type", "value"), names(0))
        // Variant 1 gives one element per subclass, named by that subclass's serial name, with Dot
        // first and Line second.
        assertEquals(listOf(Shape.Dot.serializer().descriptor.serialName, Shape.Line.serializer().descriptor.serialName), names(1))
    }
}
