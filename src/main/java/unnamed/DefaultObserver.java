/*
 * Abstract observer base that also extends ObservableBase and defines a zero mode constant.
 */
package unnamed;

public abstract class DefaultObserver extends ObservableBase implements Observer {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
