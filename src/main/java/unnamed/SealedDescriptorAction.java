/*
 * Function1 that fills a ClassSerialDescriptorBuilder by copying annotations and each element's
 * name, descriptor, annotations and optional flag from a descriptor of the given
 * SealedClassSerializer. Variant 0 copies the serializer's own descriptor; any other variant
 * copies its element descriptor at index 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SealedDescriptorAction implements Function1 {
    public final int variant;
    /**
     * Source of the descriptors copied by invoke.
     */
    public final SealedClassSerializer serializer;

    public SealedDescriptorAction(SealedClassSerializer serializer, int variant) {
        this.variant = variant;
        this.serializer = serializer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        SealedClassSerializer sealedClassSerializer = this.serializer;
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        // The variant picks which descriptor builder step of the serializer runs
        switch (i) {
            case 0:
                return copyElements(sealedClassSerializer.getDescriptor(), classSerialDescriptorBuilder);
            default:
                // Assumes the serializer's descriptor has at least two elements.
                return copyElements(sealedClassSerializer.getDescriptor().getElementDescriptor(1), classSerialDescriptorBuilder);
        }
    }

    /** Variant 0 adds the sealed descriptor's "type" and "value"; the other adds one element per subclass. */
    private static Unit copyElements(SerialDescriptor from, ClassSerialDescriptorBuilder builder) {
        builder.setAnnotations(from.getAnnotations());
        // Elements are added in source order, so indices in the built descriptor match the
        // source's.
        for (int i = 0; i < from.getElementsCount(); i++) {
            builder.element(from.getElementName(i), from.getElementDescriptor(i), from.getElementAnnotations(i), from.isElementOptional(i));
        }
        return Unit.INSTANCE;
    }
}
