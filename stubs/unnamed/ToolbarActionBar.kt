// Stand-in: appcompat's toolbar action bar: the toolbar it wraps and the window callback it tells of its menus.
package unnamed

import android.view.Window
import androidx.appcompat.widget.ActionMenuView

class ToolbarActionBar(@JvmField val toolbarWrapper: ToolbarWrapper, @JvmField val windowCallback: Window.Callback) {
    class ToolbarWrapper(@JvmField val toolbar: Toolbar)

    class Toolbar(@JvmField var menuView: ActionMenuView?)
}
