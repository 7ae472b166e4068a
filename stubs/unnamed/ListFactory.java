package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: kotlin.collections' listOf under the name the lowered code uses. */
public final class ListFactory {
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfSingle(Object element) {
        return CollectionsKt.listOf(element);
    }
}
