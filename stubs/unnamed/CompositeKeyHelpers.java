package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in: Updater's set of the composite key hash, once the caller has found it new or changed. */
public final class CompositeKeyHelpers {
    public static void applyKeyHash(int keyHash, ComposerImpl c, int value, Function2 setter) {
        c.updateRememberedValue(keyHash);
        c.apply(value, setter);
    }
}
