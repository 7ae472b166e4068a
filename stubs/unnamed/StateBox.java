package unnamed;

/** Stand-in: Compose's State under the name the lowered code uses. */
public interface StateBox {
    Object getValue();
}
