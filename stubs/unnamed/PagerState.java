package unnamed;

/** Stand-in: Compose's PagerState, handed on as it is. */
public final class PagerState {
}
