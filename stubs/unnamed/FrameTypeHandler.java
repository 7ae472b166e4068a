package unnamed;

/** Stand-in: the base of a frame type that writes itself to a FrameWriter. */
public abstract class FrameTypeHandler {
    public abstract void writeTo(FrameWriter writer);
}
