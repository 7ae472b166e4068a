/*
 * Callback that receives the new on or off state as one boolean.
 */
package unnamed;

public interface OnToggleListener {
    void onToggled(boolean enabled);
}
