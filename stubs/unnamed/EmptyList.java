package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: kotlin.collections' EmptyList under the name the lowered code uses. */
public final class EmptyList {
    public static final List instance = CollectionsKt.emptyList();
}
