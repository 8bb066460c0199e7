/*
 * Lays out a lock screen (title, pattern grid, fingerprint image and a countdown text) and hosts
 * at most one LockViewBinder that drives it. The attach methods put a binder into the empty
 * `strategy` slot and hand it this view through `attach(this)`. `clear()` calls `onDetach` and
 * empties the slot, and leaving the window does the same. To swap binders, call `clear()` first.
 * `scheduleReset` locks the pattern grid and posts a delayed reset on this view.
 */
package core.writer.widget.lock

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.andrognito.patternlockview.PatternLockView
import core.writer.widget.text.TimerTextView
import unnamed.DimenResIds
import unnamed.Errors3
import unnamed.ForgetPatternController
import unnamed.LocaleResourceCache
import unnamed.LockPage
import unnamed.LockPatternPresenter
import unnamed.LockViewBinder
import unnamed.PatternLockPage
import unnamed.ResourceIds11
import unnamed.ResourceIds12
import unnamed.ResourceIds3
import unnamed.ViewUtils2

class LockView : ConstraintLayout {
    companion object {
        /**
         * Runs on the main thread from the Runnable posted by scheduleReset; it wipes the drawn
         * pattern before input is accepted again.
         */
        private fun resetAndEnable(pl: PatternLockView) {
            pl.clearPattern()
            pl.isEnabled = true
        }
    }

    /**
     * The single attached binder, written only by attachStrategy and clear; a null value means the
     * slot is free.
     */
    var strategy: LockViewBinder? = null
        private set

    /**
     * Views are found lazily, without synchronization, on first access, so they resolve only after
     * initView has inflated the layout; a missing id fails through `!!` with a
     * NullPointerException.
     */
    val titleTxtView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(ResourceIds11.lockTitle)!! }

    val patternLockView: PatternLockView by lazy(LazyThreadSafetyMode.NONE) { findViewById(ResourceIds11.lockPattern)!! }

    val fingerPrintImgView: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(ResourceIds11.lockFingerprint)!! }

    val forgetGesture: TimerTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(ResourceIds11.lockForgetGesture)!! }

    constructor(ctx: Context) : super(ctx) {
        initView(null)
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        ViewUtils2.setThemedBackground(this, ResourceIds12.lockBackground)
        val padding = LocaleResourceCache.getCurrentResources().getPixelSize(DimenResIds.lockPadding)
        this.setPadding(padding, padding, padding, padding)
        // Inflation comes last and adds the layout's children directly under this view, after its
        // background and padding are set.
        inflate(context, ResourceIds3.lockView, this)
    }

    /**
     * Notifies the binder before dropping it, so a new one can be attached afterwards.
     */
    fun clear() {
        strategy?.onDetach()
        strategy = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing here means no binder stays attached once the view leaves its window.
        clear()
    }

    // Disables the pattern view and re-enables it after a short delay.
    fun scheduleReset(pl: PatternLockView): Runnable {
        pl.isEnabled = false

        val reset = Runnable { resetAndEnable(pl) }
        // After 1500 ms the grid is cleared and enabled again; passing the returned Runnable to
        // removeCallbacks cancels the pending reset.
        postDelayed(reset, 1500L)
        return reset
    }

    fun stopStrategy() {
        // Unlike clear, this keeps the binder in the slot, so attaching another still requires
        // clear().
        strategy?.onDestroy()
    }

    /**
     * Attaches only into an empty slot. If a strategy is already present, IllegalStateException
     * is thrown and the current strategy stays. Callers must call clear() first to swap
     * strategies.
     */
    fun <T : LockViewBinder?> attachStrategy(strategy: T): T? {
        return if (this.strategy == null) {
            // The slot is filled before `attach` runs.
            this.strategy = strategy
            strategy!!.attach(this)
            strategy
        } else {
            Errors3.fail("Check failed.")
            null
        }
    }

    /**
     * Each wrapper builds a fresh binder and returns it, or null when the slot was already taken.
     */
    fun attachNamedStrategy(flow: String): ForgetPatternController? = attachStrategy(ForgetPatternController(flow))

    fun attachDefaultStrategy(): LockPatternPresenter? = attachStrategy(LockPatternPresenter())

    fun attachAltStrategy(): LockPage? = attachStrategy(LockPage())

    fun attachTextStrategy(flow: String): PatternLockPage? = attachStrategy(PatternLockPage(flow))
}
