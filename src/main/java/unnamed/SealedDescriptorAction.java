package unnamed;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Descriptor builder callback for a sealed class serializer. The variant is fixed at construction
 * and decides which builder step of the serializer each call runs.
 */
public final class SealedDescriptorAction implements Consumer {
    public final int variant;
    public final SealedClassSerializer serializer;

    public SealedDescriptorAction(SealedClassSerializer sealedClassSerializer, int i) {
        this.variant = i;
        this.serializer = sealedClassSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        SealedClassSerializer sealedClassSerializer = this.serializer;
        ClassSerialDescriptorBuilder classSerialDescriptorBuilder = (ClassSerialDescriptorBuilder) obj;
        // The variant picks which descriptor builder step of the serializer runs
        switch (i) {
            case 0:
                return SealedClassSerializer.a(sealedClassSerializer, classSerialDescriptorBuilder);
            // Any variant other than 0 lands here, so an unexpected value never throws.
            default:
                return SealedClassSerializer.c(sealedClassSerializer, classSerialDescriptorBuilder);
        }
    }
}
