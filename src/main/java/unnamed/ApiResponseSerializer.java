/*
 * Encodes and decodes a generic API response with kotlinx.serialization as six optional, nullable
 * elements: an integer code, a long response time, two strings and two payload values. One
 * serializer supplied at construction handles both payload elements. The descriptor built in the
 * private constructor fixes the element order, and serialize, deserialize and childSerializers all
 * index by that position. serialize writes an element only when it differs from its default or the
 * format asks for defaults. deserialize records which elements it read in a bit mask that it hands
 * to the response constructor.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiResponseSerializer implements GeneratedSerializer {
    public static final int $stable = 8;
    private final SerialDescriptor descriptor;
    /**
     * Set only by the public constructor; the private one leaves it null.
     */
    private KSerializer<?> typeSerial0;

    private ApiResponseSerializer() {
        // Element indexes 0 to 5 follow the order of these calls, and passing true marks each
        // element optional, so input may omit any of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.daqsoft.cvsptv.data.vo.ApiResponse", this, 6);
        pluginGeneratedSerialDescriptor.addElement("code", true);
        pluginGeneratedSerialDescriptor.addElement("responseTime", true);
        pluginGeneratedSerialDescriptor.addElement("msg", true);
        pluginGeneratedSerialDescriptor.addElement("message", true);
        pluginGeneratedSerialDescriptor.addElement("data", true);
        pluginGeneratedSerialDescriptor.addElement("datas", true);
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * typeSerial0 is the serializer for the type argument and is used for both data (index 4) and
     * datas (index 5).
     */
    public ApiResponseSerializer(KSerializer<Object> typeSerial0) {
        this();
        this.typeSerial0 = typeSerial0;
    }

    private final KSerializer getTypeSerial0() {
        return this.typeSerial0;
    }

    /**
     * Reads all six fields first, then writes them inside one structure in descriptor order.
     */
    public final void serialize(Encoder encoder, ApiResponse<Object> apiResponse) {
        Object datas = apiResponse.datas;
        Object data = apiResponse.data;
        String message = apiResponse.message;
        String msg = apiResponse.msg;
        Long responseTime = apiResponse.responseTime;
        Integer code = apiResponse.code;
        SerialDescriptor descriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        KSerializer<?> typeSerial0 = this.typeSerial0;
        // Elements equal to their defaults are skipped unless the format asks for them
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || code == null || code.intValue() != 0) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, code);
        }
        // A response time of 0 counts as the default and is dropped, as are null strings and null
        // payloads below, unless defaults must be encoded; a null code or time is not the default
        // and is always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || responseTime == null || responseTime.longValue() != 0L) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, responseTime);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || msg != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, msg);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || message != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, message);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || data != null) {
            // Payloads are encoded with the type-argument serializer.
            beginStructure.encodeNullableSerializableElement(descriptor, 4, (SerializationStrategy) typeSerial0, data);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || datas != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, (SerializationStrategy) typeSerial0, datas);
        }
        // endStructure closes the structure opened above and must follow the last element.
        beginStructure.endStructure(descriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serialize(encoder, (ApiResponse) value);
    }

    @Override
    public final ApiResponse<Object> deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        Integer code = null;
        Object datas;
        int mask;
        String message;
        Object data;
        String msg;
        Long responseTime;
        // Formats that decode sequentially supply every element in descriptor order, so all six
        // are read once and the mask is 63, with bits 0 to 5 set.
        if (beginStructure.decodeSequentially()) {
            code = beginStructure.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, null);
            responseTime = beginStructure.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, null);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            msg = beginStructure.decodeNullableSerializableElement(descriptor, 2, stringSerializer, null);
            message = beginStructure.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
            data = beginStructure.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy) typeSerial0, null);
            datas = beginStructure.decodeNullableSerializableElement(descriptor, 5, (DeserializationStrategy) typeSerial0, null);
            mask = 63;
        } else {
            int reading = 1;
            // Bit mask of the elements found in the input
            mask = 0;
            responseTime = null;
            msg = null;
            message = null;
            data = null;
            datas = null;
            // Each element found sets bit 1 << index, so input with only code and data gives mask
            // 1 | 0x10 = 17; an element seen twice keeps the later value.
            while (reading != 0) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    // -1 is the decoder's signal that no elements remain, which ends the loop.
                    case -1:
                        reading = 0;
                        continue;
                    case 0:
                        code = beginStructure.decodeNullableSerializableElement(descriptor, 0, IntSerializer.INSTANCE, code);
                        mask |= 1;
                        continue;
                    case 1:
                        responseTime = beginStructure.decodeNullableSerializableElement(descriptor, 1, LongSerializer.INSTANCE, responseTime);
                        mask |= 2;
                        continue;
                    case 2:
                        msg = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, msg);
                        mask |= 4;
                        continue;
                    case 3:
                        message = beginStructure.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, message);
                        mask |= 8;
                        continue;
                    case 4:
                        data = beginStructure.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy) typeSerial0, data);
                        mask |= 0x10;
                        continue;
                    case 5:
                        datas = beginStructure.decodeNullableSerializableElement(descriptor, 5, (DeserializationStrategy) typeSerial0, datas);
                        mask |= 0x20;
                        continue;
                    // An index outside 0 to 5 throws UnknownFieldException rather than being
                    // skipped.
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // Unread elements are still null here, and the mask passed with them tells which of them
        // came from the input.
        return new ApiResponse<>(mask, code, responseTime, msg, message, data, datas);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // Returns the one serializer for the type argument.
        return new KSerializer[]{typeSerial0};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // One serializer per element in descriptor order, each wrapped as nullable because every
        // field may be null.
        KSerializer nullable = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{nullable, nullable2, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(typeSerial0), BuiltinSerializersKt.getNullable(typeSerial0)};
    }
}
