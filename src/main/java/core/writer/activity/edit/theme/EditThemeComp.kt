/*
 * Picks a theme when state is restored and applies it to the edit screen's status bar, top bar
 * background, toolbar and button tint, editor text colours and editor background, then applies it
 * again on every later theme change. Data flows from restoreState through resolveLaunchTheme into
 * applyTheme, whose setters skip values equal to the last ones applied. applyBackground reuses,
 * takes from cache or loads asynchronously a paper drawer, and currentBackgroundId lets late load
 * results and the launch guard ignore a paper that has been replaced. restoreState must run before
 * setTheme or get, because theme is lateinit.
 */
package core.writer.activity.edit.theme

import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.forEach
import androidx.lifecycle.lifecycleScope
import bind.ViewFinder
import compat.ColorCompat
import core.writer.R
import core.writer.activity.edit.AbsEditComp
import core.writer.activity.edit.comp.EditComponent
import core.writer.activity.edit.comp.EditComponent.LoadStage
import core.writer.reward.comp.RewardComp
import core.writer.widget.CoreBar
import history.HistoryStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.ModeListener
import mode.Mode
import paper.BackgroundDrawable
import prefs.EditorPrefs
import provider.ThemeProvider
import task.Task
import theme.Palette
import theme.Paper
import theme.Theme
import theme.ToolbarStyle
import theme.ThemeType
import tint.Tintable
import ui.SystemBars
import untinted.Untintable

class EditThemeComp : AbsEditComp(), ModeListener, ThemeProvider {

    private val topBarContainer: ViewGroup by ViewFinder.bind(this, R.id.container_edit_topbar)
    private val editorContainer: ViewGroup by ViewFinder.bind(this, R.id.container_edit_pager_editor)
    private val toolbar: CoreBar by ViewFinder.bind(this, R.id.topBar_edit)
    private val btnContainer: ViewGroup by ViewFinder.bind(this, R.id.container_edit_topbar_btns)

    /**
     * Keeps the drawable installed on the editor container so it can be stopped when it is
     * replaced or the component is destroyed.
     */
    private var backgroundDrawable: BackgroundDrawable? = null
    private lateinit var theme: Theme
    private var lightStatus: Boolean? = null
    private var currentToolbarStyle: ToolbarStyle? = null
    private var cachedTextColor: Int? = null
    private var currentPalette: Palette? = null
    /**
     * The paper being applied. A null value makes the next applyBackground go ahead whatever the
     * id is.
     */
    private var currentBackgroundId: String? = null
    private var paperGuardJob: Job? = null

    private fun applyTheme(theme: Theme, fromLaunch: Boolean = false) {
        setLightStatus(theme.isLight)
        setToolbarStyle(theme.toolbarStyle)
        setPalette(theme.palette)
        setTextColor(theme.textColor())
        applyBackground(theme.background, fromLaunch)
    }

    /**
     * Returns the container's existing BackgroundDrawable if there is one. Otherwise it stops the
     * old tracked drawable and installs a fresh one, so repeated calls share one instance.
     */
    private fun mkBg(): BackgroundDrawable {
        val current = editorContainer.background
        val bg: BackgroundDrawable
        if (current is BackgroundDrawable) {
            bg = current
        } else {
            backgroundDrawable?.stop()
            backgroundDrawable = null
            bg = BackgroundDrawable()
            editorContainer.background = bg
        }
        backgroundDrawable = bg
        return bg
    }

    /**
     * A stored custom theme is used only when rewarded and parseable. A premium type needs the
     * reward, so a stored premium type without the reward falls back to DESERT, as does no stored
     * type.
     */
    private fun resolveLaunchTheme(rewardOnly: Boolean): Theme {
        if (rewardOnly) {
            val history = HistoryStore
            if (history.hasCustom()) {
                Theme.fromKeys(history.custom())?.let { return it }
            }
        }
        val type = HistoryStore.themeType()
        if (type != null && (!type.isPremium || rewardOnly)) {
            return type.theme()
        }
        return DEFAULT_TYPE.theme()
    }

    /**
     * Changes the existing theme in place, so the onChanged listener registered in restoreState
     * runs applyTheme.
     */
    override fun setTheme(theme: Theme) {
        this.theme.update(theme)
    }

    override fun get(): Theme = theme

    override fun restoreState(bundle: Parcelable?) {
        super.restoreState(bundle)
        theme = resolveLaunchTheme(rewardOnly = host.get(RewardComp::class.java).isRewarded())
        // The launch pass passes true, which arms the paper guard and reports THEME_LOADED once
        // the background is set.
        applyTheme(theme, true)
        // Later changes apply with fromLaunch false, so they neither arm the guard nor mark
        // loading.
        theme.onChanged { applyTheme(theme) }
    }

    private fun applyBackground(paper: Paper, fromLaunch: Boolean) {
        val id = paper.id()
        // The same paper id means nothing to redo, even if other theme fields changed.
        if (id == currentBackgroundId) return
        currentBackgroundId = id
        setupPaperGuard(fromLaunch, id)
        val drawer = mkBg().drawer()
        val hash = paper.hashCode()
        // The drawer already shows this paper, checked by hash tag and matches, so a redraw is
        // enough.
        if (drawer != null && drawer.hashTag() == hash && paper.matches(drawer)) {
            mkBg().invalidateSelf()
            onThemeApplied(fromLaunch)
            return
        }
        val cached = paper.cachedDrawer()
        if (cached != null) {
            cached.setHashTag(hash)
            val bg = mkBg()
            bg.stop()
            bg.setDrawer(cached)
            onThemeApplied(fromLaunch)
            return
        }
        val startTime = SystemClock.elapsedRealtime()
        Task.of(paper.load(), lifecycleScope)
            .onSuccess { loaded ->
                if (id == currentBackgroundId) {
                    loaded.setHashTag(hash)
                    val bg = mkBg()
                    bg.stop()
                    bg.setDrawer(loaded)
                    onThemeApplied(fromLaunch)
                } else {
                    // A newer paper was requested while this one loaded, so the stale drawer is
                    // freed, not shown.
                    loaded.recycle()
                }
            }
            .onError {
                // Only if this failed paper is still the current one, marks the theme as loaded on
                // the launch pass and falls back to the default theme.
                if (id == currentBackgroundId) {
                    onThemeApplied(fromLaunch)
                    // resetToDefault clears currentBackgroundId, so the default paper is applied
                    // by the theme's change listener.
                    resetToDefault()
                }
            }
            .onComplete { SystemClock.elapsedRealtime() - startTime }
            .start()
    }

    override fun onDestroy() {
        super.onDestroy()
        backgroundDrawable?.stop()
        backgroundDrawable = null
    }

    private fun setPalette(palette: Palette) {
        if (currentPalette == palette) return
        currentPalette = palette
        applyToolbarColor(palette.color)
    }

    private fun applyToolbarColor(color: Int) {
        toolbar.setTint(color)
        toolbar.menu
        tint(btnContainer, color)
    }

    /**
     * The first matching branch wins: a Tintable that is also Untintable is still tinted, an
     * Untintable group's children are not visited, and other views are left alone.
     */
    private fun tint(view: View, color: Int) {
        when (view) {
            is Tintable -> view.setTint(ColorCompat.getColorStateList(requireContext(), color))
            is Untintable -> {}
            is ImageView -> view.imageTintList = ColorCompat.getColorStateList(requireContext(), color)
            is TextView -> view.setTextColor(ColorCompat.getColorStateList(requireContext(), color))
            is ViewGroup -> view.forEach { tint(it, color) }
        }
    }

    /**
     * Only the launch pass marks THEME_LOADED and cancels the guard, since later applies pass
     * false.
     */
    private fun onThemeApplied(needLog: Boolean) {
        if (!needLog) return
        host.get(EditComponent::class.java).markLoaded(LoadStage.THEME_LOADED)
        paperGuardJob?.cancel()
        paperGuardJob = null
    }

    private fun resetToDefault() {
        currentBackgroundId = null
        val type = DEFAULT_TYPE
        setTheme(type.theme())
        EditorPrefs.get().setCustom(false)
        EditorPrefs.get().setThemeType(type)
    }

    private fun setLightStatus(value: Boolean) {
        // Light status bar icons need API 23 or later, so older devices skip this and lightStatus
        // stays null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        if (value == lightStatus) return
        lightStatus = value
        SystemBars.setLightStatusBar(activity, value)
    }

    private fun setToolbarStyle(style: ToolbarStyle) {
        if (style == currentToolbarStyle) return
        currentToolbarStyle = style
        when (style) {
            ToolbarStyle.DEFAULT -> topBarContainer.setBackgroundResource(R.color.Toolbar_Background)
            ToolbarStyle.DARK_GRADIENT -> topBarContainer.setBackgroundResource(R.drawable.core_bg_black_gradient_up_10)
            ToolbarStyle.TRANSPARENT -> topBarContainer.background = null
        }
    }

    // Falls back to the default theme when the paper is still not loaded after the delay.
    private fun setupPaperGuard(fromLaunch: Boolean, id: String) {
        // Each launch apply cancels an earlier guard, so only the latest paper is watched.
        if (!fromLaunch) return
        paperGuardJob?.cancel()
        paperGuardJob = lifecycleScope.launch {
            delay(PAPER_GUARD_DELAY)
            // Say the launch paper has not loaded after 2000 ms: the guard marks loading done and
            // resets to default, and if the paper arrives at 2500 ms its id no longer matches, so
            // it is recycled.
            if (currentBackgroundId == id &&
                !host.get(EditComponent::class.java).isLoaded(LoadStage.THEME_LOADED)
            ) {
                onThemeApplied(true)
                resetToDefault()
            }
            paperGuardJob = null
        }
    }

    private fun setTextColor(color: Int) {
        if (cachedTextColor == color) return
        cachedTextColor = color
        val viewOpt = editor.viewOpt
        viewOpt.title.setTextColor(color)
        viewOpt.content.setTextColor(color)
    }

    override fun onModeChanged(mode: Mode) {
        // Only the switch to night mode acts. A stored custom theme comes first, then a stored
        // premium type, and any other case leaves the theme as it is.
        if (!mode.isNight) return
        if (EditorPrefs.get().hasCustom()) {
            val custom = Theme.fromKeys(EditorPrefs.get().custom())
            if (custom != null) {
                theme.update(custom)
                return
            }
        }
        val type = EditorPrefs.get().themeType()
        if (type != null && type.isPremium) {
            theme.update(type.theme())
        }
    }

    companion object {
        private val DEFAULT_TYPE = ThemeType.DESERT
        /**
         * Milliseconds the launch pass waits for its paper, here two seconds.
         */
        private const val PAPER_GUARD_DELAY = 2_000L
    }
}
