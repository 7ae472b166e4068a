package unnamed;

/** Stand-in: the observer library's observer interface. */
public interface Observer {
}
