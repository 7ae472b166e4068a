package unnamed;

public abstract class SizedPlaceable {
    public final Format scope;
    public final long startTime;
    public final long endTime;

    public SizedPlaceable(Format scope, long startTime, long endTime) {
        this.scope = scope;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Format resolve(ResolveContext measurePass) {
        return scope;
    }
}
