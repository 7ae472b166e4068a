package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in: the media library's arithmetic helpers. */
public final class MathUtil {
    public static final String label = "MathUtil";

    private MathUtil() {
    }

    /** value * multiplier / divisor without overflow, rounded by mode. */
    public static long multiplyDivide(long value, long multiplier, long divisor, RoundingMode mode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, mode).longValueExact();
    }
}
