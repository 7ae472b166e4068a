// Stand-in: appcompat's menu presenter callback: told when a menu closes or a submenu opens.
package unnamed

interface MenuCallback {
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(menu: MenuModel): Boolean
}
