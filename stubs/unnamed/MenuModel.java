package unnamed;

import android.content.Context;

/** Stand-in: appcompat's menu builder, as the framework's own menu builder. */
public class MenuModel extends com.android.internal.view.menu.MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
