package unnamed;

/** Stand-in: Compose's MeasurePolicy; nothing is measured, a policy only says how it would lay out. */
public interface MeasurePolicy {
}
