/*
 * Base class holding a Format and two long values, all fixed at construction.
 */
package unnamed;

public abstract class SizedPlaceable {
    public final Format scope;
    public final long timescale;
    public final long presentationTimeOffset;

    public SizedPlaceable(Format scope, long startTime, long endTime) {
        this.scope = scope;
        this.timescale = startTime;
        this.presentationTimeOffset = endTime;
    }

    /**
     * Ignores its argument and always returns the stored Format.
     */
    public Format resolve(Timeline measurePass) {
        return scope;
    }
}
