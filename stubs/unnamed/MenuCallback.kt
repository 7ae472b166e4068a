// Stand-in: appcompat's menu presenter callback: told when a menu closes or a submenu opens.
package unnamed

interface MenuCallback {
    fun lookupReverse(menu: MenuModel, flags: Boolean)

    fun setDefaultPaddingBitmapExtractor(menu: MenuModel): Boolean
}
