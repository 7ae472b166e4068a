package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Stand-in: Compose's Updater: sets a node property when it is new or differs from the remembered one. */
public final class Updater {
    public static void set(ComposerImpl c, Function2 setter, Object value) {
        if (c.inserting || !Intrinsics.areEqual(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }
}
