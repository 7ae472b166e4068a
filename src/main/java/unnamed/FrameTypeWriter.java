/*
 * FrameTypeHandler whose writeTo writes the value 8 with a null second argument.
 */
package unnamed;

public final class FrameTypeWriter extends FrameTypeHandler {
    @Override
    public final void writeTo(FrameWriter writer) {
        writer.write(8, null);
    }
}
