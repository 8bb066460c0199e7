/*
 * Applies the stored text size, line spacing and font to the editor's text view when the
 * component's state is restored, and serves them back through TextSettings. The font goes through
 * FontLoader: a pending load is skipped, and any other result is fetched asynchronously with
 * FontRequest. Success applies the typeface with the stored style, and failure goes to
 * FontLoadFailureHandler. Edit-mode changes are handed to the mode itself.
 */
package core.writer.activity.edit.comp.font

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Parcelable
import android.util.TypedValue
import androidx.lifecycle.lifecycleScope
import core.writer.activity.edit.AbsEditComp
import core.writer.reward.comp.RewardComp
import editmode.EditMode
import fonts.FontLoader
import fonts.Pending
import fonts.Ready
import observers.ModeAware
import prefs.LockPrefs
import tasks.FontRequest
import typography.TextSettings
import utils.DensityUtils

class FontComp : AbsEditComp(), TextSettings, ModeAware {

    @SuppressLint("WrongConstant")
    override fun restoreState(restoredState: Parcelable?) {
        super.restoreState(restoredState)
        setTextSize(LockPrefs.get().textSize)
        setLineSpacing(LockPrefs.get().lineSpacingExtra, LockPrefs.get().lineSpacing)
        loadFont()
    }

    override fun setTypeface(typeface: Typeface, style: Int) {
        // textOpt is reset before each typeface change, including ones that arrive from the async
        // font request.
        state.textOpt.reset()
        state.viewOpt.textView.setTypeface(typeface, style)
    }

    override fun setTextSize(size: Float) {
        state.viewOpt.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * A Ready result that is cached is not refetched unless RewardComp is enabled. Any non-Pending
     * result otherwise reaches fetch().
     */
    private fun loadFont() {
        val loaderResult = FontLoader.load()
        if (loaderResult is Pending) return
        if (loaderResult is Ready && loaderResult.info.isCached && !comps[RewardComp::class.java].isEnabled) return
        // The request is tied to lifecycleScope, so it runs within this component's lifecycle.
        FontRequest.of(loaderResult.fetch(), lifecycleScope)
            .onSuccess { typeface: Typeface ->
                setTypeface(typeface, LockPrefs.get().fontStyle)
            }
            .onFailure(FontLoadFailureHandler)
            .start()
    }

    override fun setLineSpacing(add: Float, multiplier: Float) {
        state.viewOpt.textView.setLineSpacing(add, multiplier)
    }

    override fun getTypeface(): Typeface {
        return state.viewOpt.textView.typeface
    }

    override fun getFontSize(): Float {
        // Pixel size divided by density, plus 0.5: 42px at density 3 returns 14.5.
        return state.viewOpt.textView.textSize / DensityUtils.density() + 0.5f
    }

    override fun getLineSpacingMultiplier(): Float {
        return state.viewOpt.textView.lineSpacingMultiplier
    }

    override fun onModeChanged(mode: EditMode) {
        mode.apply()
    }
}
