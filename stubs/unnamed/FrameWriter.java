package unnamed;

/** Stand-in: the writer that a frame type handler writes its type and payload to. */
public interface FrameWriter {
    void write(int type, Object payload);
}
