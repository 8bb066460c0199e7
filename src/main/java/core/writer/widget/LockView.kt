/*
 * Lock screen view that runs one interaction mode at a time: verifying a stored pattern, setting
 * up a new one, flashing a fingerprint error, or confirming a pattern beside a fingerprint icon. A
 * begin call builds the mode, which at once retitles and reveals the shared child views and
 * registers its pattern listener. startStrategy then runs the mode's start step, and clearStrategy
 * removes its listeners and delayed callbacks before another begin call is allowed. Delayed work
 * is posted on this view itself, so removing it here cancels it, and detaching from the window
 * clears the active mode.
 */
package core.writer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.App

import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.utils.PatternLockUtils

import core.mate.arch.base.ViewBinder
import core.writer.widget.text.TimerTextView

import java.util.concurrent.TimeUnit

import listener.PatternLockAdapter

import res.R

import settings.AppSettings

import utils.DisplayUtils
import utils.ToastUtils
import utils.ViewUtils

class LockView : ConstraintLayout, ViewBinder {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private val titleTxtView: TextView by bindView(R.id.title_txt)
    private val patternLockView: PatternLockView by bindView(R.id.pattern_lock)
    private val fingerPrintImgView: ImageView by bindView(R.id.finger_print_img)
    private val forgetGesture: TimerTextView by bindView(R.id.forget_gesture)

    /**
     * Holds the single active mode; while it is non-null every begin call fails until
     * clearStrategy resets it.
     */
    var strategy: Strategy? = null
        private set

    private fun init(attrs: AttributeSet?) {
        ViewUtils.setBackgroundRes(this, R.drawable.bg_lock)

        val dp16 = App.get().dimenPx(R.dimen.lock_padding)
        setPadding(dp16, dp16, dp16, dp16)

        inflate(context, R.layout.view_lock, this)
    }

    fun beginVerify(targetPattern: String): VerifyStrategy {
        // check throws IllegalStateException if a mode is still active, so callers must call
        // clearStrategy first.
        check(strategy == null)
        return VerifyStrategy(targetPattern).also { strategy = it }
    }

    fun beginSetup(): SetupStrategy {
        check(strategy == null)
        return SetupStrategy().also { strategy = it }
    }

    fun beginError(): ErrorStrategy {
        check(strategy == null)
        return ErrorStrategy().also { strategy = it }
    }

    fun beginConfirm(targetPattern: String): ConfirmStrategy {
        check(strategy == null)
        return ConfirmStrategy(targetPattern).also { strategy = it }
    }

    fun startStrategy() {
        strategy?.start()
    }

    fun clearStrategy() {
        strategy?.clear()
        strategy = null
    }

    /**
     * The default start and clear do nothing; each mode overrides only the hooks it needs, and
     * callers run clear before dropping a mode.
     */
    interface Strategy {
        fun start() = Unit
        fun clear() = Unit
    }

    /**
     * Compares each finished pattern with targetPattern: a match calls onMatched, while a mismatch
     * shows the error mode, locks the grid for 1500 ms and shows a toast. The forget-gesture text
     * is both a click target and a countdown.
     */
    inner class VerifyStrategy(
        val targetPattern: String
    ) : Strategy, View.OnClickListener {

        var onMatched: (() -> Unit)? = null
        var onForgetClick: (() -> Unit)? = null

        private var pendingRunnable: Runnable? = null
        private var patternListener: PatternLockAdapter? = null

        init {
            titleTxtView.setText(R.string.lock_verify_title)
            patternLockView.setVisibility(View.VISIBLE)
            patternLockView.addPatternLockListener(object : PatternLockAdapter() {
                override fun onComplete(pattern: MutableList<PatternLockView.Dot>) {
                    val input = PatternLockUtils.patternToString(patternLockView, pattern)
                    if (input != targetPattern) {
                        patternLockView.setViewMode(2) // wrong-pattern mode
                        // Keeping the returned runnable lets clear cancel the pending re-enable if
                        // the mode ends first.
                        pendingRunnable = disablePatternLockTemporarily(patternLockView)
                        ToastUtils.show(App.get(), R.string.lock_pattern_mismatch)
                        return
                    }

                    onMatched?.invoke()
                }
            }.also { patternListener = it })

            forgetGesture.setOnClickListener(this)
            forgetGesture.setVisibility(View.VISIBLE)
        }

        // Counts down until one day after forgetTimestamp
        fun startTimer(forgetTimestamp: Long, onTimeDone: () -> Unit) {
            // forgetTimestamp must be on the elapsedRealtime clock. For example, forgetTimestamp
            // 1,000,000 with elapsedRealtime 50,000,000 gives 1,000,000 + 86,400,000 - 50,000,000
            // = 37,400,000 ms left.
            val remaining = forgetTimestamp + TimeUnit.DAYS.toMillis(1) - SystemClock.elapsedRealtime()
            // A negative timestamp counts as never set; in either case the plain forget text is
            // shown instead of a countdown.
            if (forgetTimestamp < 0 || remaining <= 0) {
                forgetGesture.stopTimer()
                forgetGesture.setText(R.string.lock_forget_gesture)
            } else {
                val ticker = forgetGesture.get()
                ticker.reset()
                ticker.setOnFinish(onTimeDone)
                ticker.start(remaining, true)
            }
        }

        /**
         * Undoes the listener registration from init and cancels any pending re-enable and the
         * countdown, so nothing fires into a later mode.
         */
        override fun clear() {
            super.clear()
            pendingRunnable?.let { removeCallbacks(it) }
            pendingRunnable = null
            patternListener?.let { patternLockView.removePatternLockListener(it) }
            patternListener = null
            forgetGesture.cancelTimer()
        }

        override fun onClick(v: View?) {
            if (v == forgetGesture) {
                onForgetClick?.invoke()
            }
        }
    }

    /**
     * Two-pass setup: a first pattern of at least four characters is held in firstPattern and the
     * title asks for a repeat. A matching second pattern is saved to AppSettings and passed to
     * onComplete.
     */
    @SuppressLint("ClickableViewAccessibility")
    inner class SetupStrategy : Strategy {

        var onComplete: ((String) -> Unit)? = null

        private var firstPattern: String? = null
        private var patternListener: PatternLockAdapter? = null
        private var pendingRunnable: Runnable? = null

        init {
            titleTxtView.setText(R.string.lock_setup_title)
            patternLockView.setVisibility(View.VISIBLE)
            patternLockView.addPatternLockListener(object : PatternLockAdapter() {
                override fun onComplete(pattern: MutableList<PatternLockView.Dot>) {
                    onPatternDetected(pattern)
                }
            }.also { patternListener = it })
        }

        /**
         * The cases run in order: a short first entry is rejected; a valid first entry is stored
         * and the grid cleared; a mismatched repeat is rejected while firstPattern is kept, so the
         * user retries only the repeat; a match is saved.
         */
        fun onPatternDetected(pattern: List<PatternLockView.Dot>) {
            val input = PatternLockUtils.patternToString(patternLockView, pattern)
            val first = firstPattern

            // The length minimum applies only on the first pass; a repeat is judged only by
            // equality with firstPattern.
            if (first == null && input.length < 4) {
                patternLockView.setViewMode(2) // wrong-pattern mode
                pendingRunnable = disablePatternLockTemporarily(patternLockView)
                ToastUtils.show(App.get(), R.string.lock_pattern_too_short)
            } else if (first == null) {
                firstPattern = input
                titleTxtView.setText(R.string.lock_setup_repeat_title)
                patternLockView.clearPattern()
            } else if (input != first) {
                patternLockView.setViewMode(2) // wrong-pattern mode
                pendingRunnable = disablePatternLockTemporarily(patternLockView)
                ToastUtils.show(App.get(), R.string.lock_pattern_mismatch)
            } else {
                AppSettings.getInstance().setLockPattern(input)
                // The grid stays disabled after saving, since no runnable is posted to re-enable
                // it.
                patternLockView.setEnabled(false)
                ToastUtils.show(App.get(), R.string.lock_pattern_saved)
                onComplete?.invoke(input)
            }
        }

        override fun clear() {
            super.clear()
            val runnable = pendingRunnable
            pendingRunnable = null
            runnable?.let { removeCallbacks(it) }
            patternListener?.let { patternLockView.removePatternLockListener(it) }
            patternListener = null

            forgetGesture.cancelTimer()
        }
    }

    /**
     * Shows the fingerprint icon under the fingerprint title; each start tints it red and, 1600 ms
     * later, back to white. It is open so that ConfirmStrategy inherits this flash, this title
     * step and this clear.
     */
    open inner class ErrorStrategy : Strategy {

        init {
            titleTxtView.setText(R.string.lock_fingerprint_title)
            fingerPrintImgView.setVisibility(View.VISIBLE)
        }

        private var pendingRunnable: Runnable? = null

        override fun clear() {
            super.clear()
            pendingRunnable?.let {
                removeCallbacks(it)
                pendingRunnable = null
            }
        }

        override fun start() {
            super.start()
            // The reset runnable is created once and reused; removing it before reposting restarts
            // the delay. For example, starts at 0 ms and 1000 ms turn the icon white at 2600 ms.
            pendingRunnable?.let { removeCallbacks(it) }
            fingerPrintImgView.setImageTintList(
                App.get().colorStateList(android.R.color.holo_red_light)
            )
            pendingRunnable = pendingRunnable
                ?: Runnable { fingerPrintImgView.setImageTintList(App.get().colorStateList(android.R.color.white)) }
            postDelayed(pendingRunnable, 1600)
        }
    }

    /**
     * The superclass init runs first, so the confirm title below replaces its fingerprint title. A
     * pattern equal to targetPattern calls onConfirmed; any other pattern shows the error mode and
     * locks the grid for 1500 ms.
     */
    inner class ConfirmStrategy(
        val targetPattern: String
    ) : ErrorStrategy() {

        var onConfirmed: (() -> Unit)? = null

        private var delayedRunnable: Runnable? = null
        private var patternListener: PatternLockAdapter? = null

        init {
            titleTxtView.setText(R.string.lock_confirm_title)
            patternLockView.setVisibility(View.VISIBLE)
            patternLockView.addPatternLockListener(object : PatternLockAdapter() {
                override fun onComplete(pattern: MutableList<PatternLockView.Dot>) {
                    val input = PatternLockUtils.patternToString(patternLockView, pattern)
                    if (input != targetPattern) {
                        patternLockView.setViewMode(2) // wrong-pattern mode
                        delayedRunnable = disablePatternLockTemporarily(patternLockView)
                        ToastUtils.show(App.get(), R.string.lock_pattern_mismatch)
                        return
                    }
                    onConfirmed?.invoke()
                }
            }.also { patternListener = it })

            fingerPrintImgView.setVisibility(View.VISIBLE)
            // Sets the icon to 84 dp in pixels, rounded to the nearest pixel: at density 2.75, 84
            // * 2.75 + 0.5 = 231.5, which truncates to 231.
            fingerPrintImgView.layoutParams = fingerPrintImgView.layoutParams?.apply {
                width = (84 * DisplayUtils.density + 0.5f).toInt()
                height = (84 * DisplayUtils.density + 0.5f).toInt()
            }
        }

        override fun clear() {
            // super.clear cancels the inherited tint reset before this mode removes its own
            // listener and re-enable runnable.
            super.clear()

            delayedRunnable?.let { removeCallbacks(it) }
            delayedRunnable = null
            patternListener?.let { patternLockView.removePatternLockListener(it) }
            patternListener = null
        }
    }

    /**
     * Disables the grid at once and posts a runnable that clears the drawn pattern and re-enables
     * input after 1500 ms. The runnable is returned so the caller can cancel it with
     * removeCallbacks on this view.
     */
    private fun disablePatternLockTemporarily(lockView: PatternLockView): Runnable {
        lockView.setEnabled(false)
        return Runnable {
            lockView.clearPattern()
            lockView.setEnabled(true)
        }.also {
            postDelayed(it, PATTERN_LOCK_INTERRUPTION_TIMEOUT_IN_MILLIS)
        }
    }

    /**
     * Clearing here keeps posted runnables and pattern listeners from outliving the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearStrategy()
    }

    companion object {
        private const val PATTERN_LOCK_INTERRUPTION_TIMEOUT_IN_MILLIS = 1500L
    }

}
