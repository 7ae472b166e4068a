package unnamed;

import java.util.List;

/** Stand-in: protobuf-lite's list type of a repeated message field. */
public interface MessageList extends List<Object> {
}
