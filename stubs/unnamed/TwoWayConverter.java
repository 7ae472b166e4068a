package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in: Compose animation's two-way converter between a value and its animation vector. */
public final class TwoWayConverter {
    public final Function1<Object, Object> convertToVector;
    public final Function1<Object, Object> convertFromVector;

    public TwoWayConverter(Function1<Object, Object> convertToVector, Function1<Object, Object> convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
