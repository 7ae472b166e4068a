package unnamed;

/** Stand-in: the observer library's base class. */
public abstract class ObservableBase {
}
