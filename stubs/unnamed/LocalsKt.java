package unnamed;

/** Stand-in: Compose's composition locals; the composer gives the activity for LocalContext. */
public final class LocalsKt {
    public static final Object LocalContext = "LocalContext";
}
