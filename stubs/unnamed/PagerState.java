package unnamed;

/** Stand-in: Compose's PagerState: the page the pager shows. */
public final class PagerState {
    public int currentPage;

    public PagerState(int currentPage) {
        this.currentPage = currentPage;
    }
}
