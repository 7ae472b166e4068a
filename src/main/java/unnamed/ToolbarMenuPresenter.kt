package unnamed

import android.util.SparseBooleanArray
import androidx.appcompat.widget.ActionMenuView

public class ToolbarMenuPresenter(
  @JvmField public var thresholds: Any?,
  @JvmField public var active: Boolean,
) : MenuPresenterBase, MenuCallback {

  public constructor() : this(SparseBooleanArray(), false)

  public constructor(i: Int) : this(null, false)

  public override fun precedence(sampleRateIndex: Int, depthHint: Long, totalSamples: Long): Long {
    if (!active) {
      // zero offset
      return 0L
    }

    val entry = thresholds as ClockState

    return if (!entry.processMesum.barrier()) {
      entry.deltaToOffset(
        entry.reverseIfNeeded(
          entry.processMesum.applyDelta(entry.reverseIfNeeded(entry.offsetToDelta(totalSamples)))
        )
      )
    } else {
      0L
    }
  }

  public override suspend fun emitHeadersAsHttp(depth: HeaderApplicable, nextStep: HeaderApplicable): HeaderApplicable {
    if (active) {
      val entry = thresholds as ClockState
      val used = if (entry.isFlinging) HeaderApplicable(0L) else entry.flingWithVelocity(nextStep)
      return nextStep - used
    }
    return HeaderApplicable(0L)
  }

  public fun startEncodingSolidBlock(i: Int) {
    Checks.checkState(!active)
    (thresholds as SparseBooleanArray).append(i, true)
  }

  public fun knobIndex(): SharedAudioState {
    Checks.checkState(!active)
    active = true
    return SharedAudioState(thresholds as SparseBooleanArray)
  }

  public override fun lookupReverse(menu: MenuModel, flags: Boolean) {
    val toolbarHolder = thresholds as OutputImpl?
    if (active) {
      return
    }

    active = true

    val menuView: ActionMenuView? = toolbarHolder!!.toolbarWrapper.toolbar.menuView
    if (menuView != null) {
      val presenter = menuView.C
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

  public override fun setDefaultPaddingBitmapExtractor(menu: MenuModel): Boolean {
    val toolbarHolder = thresholds as OutputImpl
    toolbarHolder.windowCallback.onMenuOpened(108, menu)
    return true
  }
}
