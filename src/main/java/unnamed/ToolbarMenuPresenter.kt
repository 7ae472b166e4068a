/*
 * Serves three roles, chosen by what the public field captured holds. With a SparseBooleanArray it
 * collects flags and then seals them into a FlagSet. With a ScrollingLogic it feeds post-scroll
 * and post-fling leftovers back into the scrollable. With a ToolbarActionBar it closes the
 * toolbar's menus and reports panel events. active means sealed, scroll enabled, or a close in
 * progress, depending on the role.
 */
package unnamed

import android.util.SparseBooleanArray
import androidx.appcompat.widget.ActionMenuView

public class ToolbarMenuPresenter(
  @JvmField public var captured: Any?,
  @JvmField public var active: Boolean,
) : NestedScrollConnection, MenuCallback {

  public constructor() : this(SparseBooleanArray(), false)

  public constructor(i: Int) : this(null, false)

  public override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
    if (!active) {
      // zero offset
      return 0L
    }

    val entry = captured as ScrollingLogic

    // Leftover scroll is applied only when no scroll is in progress. The delta is reversed going
    // in and coming out, so the result is in the caller's direction.
    return if (!entry.scrollableState.isScrollInProgress()) {
      entry.deltaToOffset(
        entry.reverseIfNeeded(
          entry.scrollableState.applyDelta(entry.reverseIfNeeded(entry.offsetToDelta(available)))
        )
      )
    } else {
      0L
    }
  }

  public override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
    if (active) {
      val entry = captured as ScrollingLogic
      // While already flinging nothing counts as used, so all of available is returned.
      val used = if (entry.isFlinging) Velocity(0L) else entry.flingWithVelocity(available)
      return available - used
    }
    return Velocity(0L)
  }

  public fun add(flag: Int) {
    // Adding after build fails this check, because build sets active.
    Checks.checkState(!active)
    (captured as SparseBooleanArray).append(flag, true)
  }

  public fun build(): FlagSet {
    Checks.checkState(!active)
    active = true
    return FlagSet(captured as SparseBooleanArray)
  }

  public override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
    val toolbarHolder = captured as ToolbarActionBar?
    if (active) {
      return
    }

    // active blocks re-entry while closing, so if dismissing the popup or reporting the closed
    // panel leads back here, that call returns at once.
    active = true

    val menuView: ActionMenuView? = toolbarHolder!!.toolbarWrapper.toolbar.menuView
    if (menuView != null) {
      val presenter = menuView.presenter
      if (presenter != null) {
        presenter.hideOverflowMenu()
        val popupHelper = presenter.actionButtonPopup
        if (popupHelper != null && popupHelper.isShowing()) {
          popupHelper.menuPopup.dismiss()
        }
      }
    }
    // 108: feature id of the support action bar panel
    toolbarHolder.windowCallback.onPanelClosed(108, menu)
    active = false
  }

  public override fun onOpenSubMenu(menu: MenuModel): Boolean {
    val toolbarHolder = captured as ToolbarActionBar
    toolbarHolder.windowCallback.onMenuOpened(108, menu)
    return true
  }
}
