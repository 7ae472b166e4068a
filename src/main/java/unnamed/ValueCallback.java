package unnamed;

/**
 * Receives one int value, such as the page index that the carousel moves to.
 */
public interface ValueCallback {
    void onValue(int value);
}
