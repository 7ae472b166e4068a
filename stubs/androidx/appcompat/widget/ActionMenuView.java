package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/** Stand-in: appcompat's ActionMenuView, with the presenter that shows its overflow and submenu popups. */
public class ActionMenuView extends LinearLayout {
    public Presenter presenter;

    public ActionMenuView(Context context) {
        super(context);
    }

    /** The action menu presenter: its overflow popup and an action button's submenu popup. */
    public static class Presenter {
        public PopupWindow overflowPopup;
        public PopupHelper actionButtonPopup;

        public boolean hideOverflowMenu() {
            if (overflowPopup == null || !overflowPopup.isShowing()) {
                return false;
            }
            overflowPopup.dismiss();
            return true;
        }
    }

    public static class PopupHelper {
        public final PopupWindow menuPopup;

        public PopupHelper(PopupWindow menuPopup) {
            this.menuPopup = menuPopup;
        }

        public boolean isShowing() {
            return menuPopup.isShowing();
        }
    }
}
