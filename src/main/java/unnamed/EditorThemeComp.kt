/*
 * Applies an editor theme to the fragment's window and views: system bar appearance, top and
 * bottom bars, text and cursor colours, and a background drawable whose renderer may load
 * asynchronously. onCreate resolves the first ThemeConfig from stored settings, applies it and
 * re-applies it whenever the config's callback fires. Saved files, view-model state changes and
 * reloads choose a new mode and pass it through commitTheme, which copies fields into the held
 * theme and publishes the mode through themeState. Each apply setter caches its last value, so
 * views are only touched on change. Background loads are keyed by target name in currentThemeKey,
 * so results from a superseded load are dropped.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import core.writer.R
import core.writer.widget.editor.EditorText
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditorThemeComp : EditorFragment2(), ThemeHolder,
    TransferListener {
    /**
     * Built on first access without synchronization, so it must only be read from one thread.
     */
    private val themeComponent by lazy(LazyThreadSafetyMode.NONE) {
        WindowCompat.getInsetsController(requireActivity().window, requireActivity().window.decorView)
    }
    /**
     * Null until the first applyEditorColor call, which lets that first colour be told apart and
     * applied after a delay.
     */
    private var editorColor: Int? = null
    private var highlighter: SelectionWatcher? = null
    private lateinit var theme: ThemeConfig
    private var textColor: Int? = null
    /**
     * Name of the background target loaded or loading now; async results compare their captured
     * name against it, and clearing it forces the next loadTheme to reload.
     */
    private var currentThemeKey: String? = null
    /**
     * Compared by identity, so an equal but distinct ColorValue is applied again.
     */
    private var panelStyle: ColorValue? = null
    private var lineNumbersVisible: Boolean? = null
    private var wordWrapEnabled: Boolean? = null
    private val bottomPanelContainer: ViewGroup by bind<ViewGroup>(R.id.editorBarContainer, null)
    private val editorContainer: ViewGroup by bind<ViewGroup>(R.id.mainEditorContainer, null)
    private val themeState = LiveDataHolder<ThemeMode>()
    /**
     * Fallback timer that runs only while a selected theme's background is loading.
     */
    private var paperGuardJob: Job? = null
    /**
     * The ChartDrawable installed as the editor container background; it is released in onDestroy.
     */
    private var paperDrawable: ChartDrawable? = null

    override fun onCreate(parameters: Bundle?) {
        super.onCreate(parameters)
        val shouldUseProEditor = ViewModels.obtainViewModel(this).isBusy()
        val isDarkTheme = AppInfoUtils.getIsDarkMode(requireActivity())
        // Resolves stored editor settings for the busy flag, dark mode and this fragment's data
        // source.
        val option = MmkvConfigStore.getImportValue().resolveEditorSettings(
            shouldUseProEditor, isDarkTheme,
            getData().source
        )
        // The !! throws if no theme resolves for this busy state.
        this.theme = option.resolveTheme(shouldUseProEditor)!!
        LiveDataUtils.update(themeState, option.style)
        // Passing true makes this first background load take part in the THEME_LOADED blocking key
        // and the 2-second guard.
        applyTheme(theme, true)
        theme.setCallback(object : ResultFunction<Unit> {
            override fun invoke() {
                applyTheme(theme)
            }
        })
        val bookModel = ViewModels.obtainViewModel(this).state

        // Each state emission re-resolves the theme through applyThemeResult, which ignores the
        // emitted value itself.
        bookModel.observe(this) {
            onThemeResult(this, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        paperDrawable?.release()
        paperDrawable = null
    }

    /**
     * This override and the ones below forward to TransferListener's default through a qualified
     * super call.
     */
    override fun onStart() {
        super<TransferListener>.onStart()
    }

    override fun onFinish() {
        super<TransferListener>.onFinish()
    }

    override fun onCancel() {
        super<TransferListener>.onCancel()
    }

    override fun onFileDownloaded(destinationFile: File) {
        super<TransferListener>.onFileDownloaded(destinationFile)
    }

    override fun onProgress(userId: Int, values: TransferProgress) {
        super<TransferListener>.onProgress(userId, values)
    }

    override fun onFileSaved(file: File) {
        super<TransferListener>.onFileSaved(file)
        val mode = themeState.value
        val shouldUseProEditor = ViewModels.obtainViewModel(this).isBusy()
        // Outside the busy state a book-specific mode falls back to the default theme, and any
        // other mode is left as it is.
        if (!shouldUseProEditor) {
            if (mode is ThemeMode.BookSelection) {
                applyDefaultTheme(false)
            }
            return
        }
        val book = BookLoader.INSTANCE.getBookByName(file)
        // In book mode a different book (or null) counts as a change; in any other mode any found
        // book counts. For example, default mode and no book found returns at once.
        val isDifferent = if (mode is ThemeMode.BookSelection)
            mode.book != book
        else book != null
        if (!isDifferent) {
            return
        }
        val customization = OptionalRecordProvider.createHandle(true, book)
        // A non-book mode with no customization for this book keeps the current theme.
        if (mode !is ThemeMode.BookSelection && customization == null) {
            return
        }
        // With a customization and a book, its theme is applied, and the mode falls back to
        // BookSelection(book) when it has no style; otherwise the book mode is dropped to the busy
        // default. The false flag means nothing is persisted.
        if (customization != null && book != null) {
            val theme = customization.resolveTheme(true)!!
            val mode = customization.style ?: ThemeMode.BookSelection(book)
            commitTheme(mode, customization.mode, theme, false)
        } else {
            applyDefaultTheme(true)
        }
    }

    override fun get(): ThemeConfig {
        return theme
    }

    override fun getThemeState(): LiveData<ThemeMode> {
        return themeState
    }

    fun reloadTheme() {
        // Clearing the key makes any load still in flight discard its result when it arrives.
        currentThemeKey = null
        val shouldUseProEditor = ViewModels.obtainViewModel(this).isBusy()
        applyDefaultTheme(shouldUseProEditor)
    }

    fun applyTheme(theme: ThemeConfig, isSelectedTheme: Boolean = false) {
        // Does nothing when there is no activity or Layouts reports it as not alive.
        if (activity?.let { Layouts.isAlive(it) } != true) {
            return
        }
        // setLineNumbers and setWordWrap set the light navigation-bar and status-bar appearance
        // through the insets controller.
        setLineNumbers(theme.lightNavBar)
        setWordWrap(theme.lightStatusBar)
        events().findComponent(ReaderCallbacks::class.java)?.setTheme(theme.topBarStyle)
        events().findComponent(ReaderCallbacks::class.java)?.applyContext(theme.topButtonStyle)
        applyPanelStyle(theme.bottomPanelStyle)
        applyTextColor(theme.textColor)
        applyEditorColor(theme.cursorColor)
        // The background runs last, after all cheap setters, because it may start an async load.
        loadTheme(theme.renderer, isSelectedTheme)
    }

    override fun commitTheme(
        mode: ThemeMode,
        renderer: Biome?,
        newTheme: ThemeConfig,
        jinju: Boolean
    ) {
        // Copies into the existing theme object rather than replacing it, so the instance returned
        // by get() and holding the callback stays the same.
        SettingsParcelUtil.copyFields(theme, newTheme)
        LiveDataUtils.update(themeState, mode)
        // Persists only when the flag is true; a non-null renderer is stored in place of the
        // theme, which is then stored as null.
        if (jinju) {
            val option = EditorThemeOption(renderer, if (renderer != null) null else newTheme)
            MmkvConfigStore.getImportValue().applyEditorTarget(mode, option)
        }
        // Runs every Runnable component so they can react to the new theme.
        events().forEachComponent(Runnable::class.java) { it.run() }
    }

    override fun applyDefaultTheme(shouldUseProEditor: Boolean) {
        val isDarkTheme = AppInfoUtils.getIsDarkMode(requireActivity())
        // A null source resolves the plain default rather than a book-specific setting.
        val themeOption = MmkvConfigStore.getImportValue()
            .resolveEditorSettings(shouldUseProEditor, isDarkTheme, null)
        val mode = themeOption.style
        if (mode != null) {
            commitTheme(mode, themeOption.mode, themeOption.resolveTheme(shouldUseProEditor)!!, false)
        } else {
            // Throws IllegalStateException when the default settings carry no mode.
            error("Required value was null.")
        }
    }

    fun setLineNumbers(show: Boolean) {
        // The initial null makes the first call always write to the controller.
        if (show == lineNumbersVisible) {
            return
        }
        lineNumbersVisible = show
        themeComponent.isAppearanceLightNavigationBars = show
    }

    fun setWordWrap(enabled: Boolean) {
        if (enabled == wordWrapEnabled) {
            return
        }
        wordWrapEnabled = enabled
        themeComponent.isAppearanceLightStatusBars = enabled
    }

    private fun applyTextColor(textColor: Int) {
        if (this.textColor == textColor) {
            return
        }
        this.textColor = textColor
        // Both the title and the content views share one text colour.
        getEvents().title.setTextColor(textColor)
        getEvents().content.setTextColor(textColor)
    }

    fun applyEditorColor(@ColorInt color: Int) {
        // Does nothing unless isNotApi28() returns true.
        if (!EditorActionHandler2.INSTANCE.isNotApi28()) {
            return
        }
        val editorColor = editorColor
        if (editorColor != null && editorColor == color) {
            return
        }
        val isFirst = this.editorColor == null
        this.editorColor = color
        val editor = getEvents().content
        // The first colour is posted 400 ms later and later colours apply at once. If colour A is
        // first and B arrives within 400 ms, B applies at once and the delayed A is skipped
        // because editorColor is now B.
        if (isFirst) {
            editor.postDelayed({
                applyHighlightIfActive(color, this, editor)
            }, 400L)
        } else {
            applyHighlight(editor, this, color)
        }
    }

    fun applyPanelStyle(style: ColorValue) {
        if (panelStyle === style) {
            return
        }
        panelStyle = style
        // Sets the bottom bar background from the style and passes its icon colour to the
        // Toggleable component, if present.
        bottomPanelContainer.setBackgroundResource(style.panelBackground)
        events().findComponent(Toggleable::class.java)?.setIndex(style.iconColor)
    }

    private fun loadTheme(target: TaskTarget, isSelectedTheme: Boolean) {
        val cacheName = target.name
        // Same target name as the current one means its load already happened or is in flight.
        if (currentThemeKey != null && currentThemeKey == cacheName) {
            return
        }
        currentThemeKey = cacheName
        // The guard is armed before any load path so a synchronous path can cancel it at once.
        setupPaperGuard(isSelectedTheme, cacheName)
        val drawable = getOrCreatePaperDrawable()
        val renderer = drawable.renderer
        val hash = target.hashCode()
        // Reuses the current renderer when its width holds this target's hash and the target
        // accepts it.
        if (renderer != null && renderer.width == hash && target.accepts(renderer)) {
            getOrCreatePaperDrawable().invalidateSelf()
            notifyThemeLoaded(isSelectedTheme)
            return
        }
        // Second path: a ready-made default renderer installs synchronously with no task.
        val preDefault = target.getDefault()
        if (preDefault != null) {
            // Tagging the width with the hash lets the reuse check above match this renderer next
            // time.
            preDefault.width = hash
            val paperDrawable = getOrCreatePaperDrawable()
            // Releases the previous renderer before the new one is installed.
            paperDrawable.release()
            paperDrawable.setRenderer(preDefault)
            notifyThemeLoaded(isSelectedTheme)
            return
        }
        val startTime = SystemClock.elapsedRealtime()
        val request = target.build()
        FlowBuilder.createTask(request, lifecycleScope)
            .onSuccess { result ->
                if (cacheName == currentThemeKey) {
                    result?.width = hash
                    val paperDrawable = getOrCreatePaperDrawable()
                    paperDrawable.release()
                    paperDrawable.setRenderer(result)
                    notifyThemeLoaded(isSelectedTheme)
                } else {
                    result?.reset()
                }
            }.onError { exception ->
                notifyThemeLoaded(isSelectedTheme && cacheName == currentThemeKey)
                if (cacheName == currentThemeKey) {
                    reloadTheme()
                }
            }.onResult {
                SystemClock.elapsedRealtime()
            }.start()
    }

    private fun getOrCreatePaperDrawable(): ChartDrawable {
        val background = editorContainer.getBackground()
        // Reuses the container's background when it is already a ChartDrawable; otherwise the
        // tracked drawable is released and a new one installed, so the field always matches the
        // background.
        val drawable = if (background is ChartDrawable) {
            background
        } else {
            paperDrawable?.release()
            paperDrawable = null
            ChartDrawable().also { newDrawable ->
                editorContainer.background = newDrawable
            }
        }
        paperDrawable = drawable
        return drawable
    }

    private fun setupPaperGuard(isSelectedTheme: Boolean, cacheName: String) {
        // Only a selected theme load arms the guard; any earlier guard is cancelled first.
        if (!isSelectedTheme) {
            return
        }
        paperGuardJob?.cancel()
        // Falls back to the default theme if this one has not finished loading after 2 seconds.
        paperGuardJob = lifecycleScope.launch {
            delay(2000L.milliseconds)
            // Acts only if no newer load replaced this one and the THEME_LOADED key is still not
            // allowed, releasing the key before reloading defaults.
            if (currentThemeKey == cacheName
                && !events().requireComponent(EditorEventsProvider::class.java)
                    .isAllowed(EditorEventsProvider.BlockingKey.THEME_LOADED)
            ) {
                notifyThemeLoaded(true)
                reloadTheme()
            }
            paperGuardJob = null
        }
    }

    /**
     * Releases the THEME_LOADED blocking key and stops the guard; a no-op for loads that are not
     * the selected theme.
     */
    private fun notifyThemeLoaded(isSelectedTheme: Boolean) {
        if (!isSelectedTheme) {
            return
        }
        events().requireComponent(EditorEventsProvider::class.java)
            .onBlockingKeyRemoved(EditorEventsProvider.BlockingKey.THEME_LOADED)
        paperGuardJob?.cancel()
        paperGuardJob = null
    }

    private fun applyThemeResult(n: EditionMode) {
        val theme = themeState.value ?: return
        val ready = ViewModels.obtainViewModel(this).isBusy()
        // A book mode is kept while busy and reverts to the plain default otherwise.
        if (theme is ThemeMode.BookSelection) {
            if (!ready) {
                applyDefaultTheme(false)
            }
            return
        }
        // Other modes are re-resolved for the current busy state, and nothing changes when no
        // screen resolves.
        val themeOption = ScreenResolverFactory.COMPANION.toPrivacyResolver(theme)
        val customization = themeOption.resolveScreen(ready) ?: return
        commitTheme(
            theme, customization.mode, customization.resolveTheme(
                ready
            )!!, false
        )
    }

    companion object {
        private fun onThemeResult(ee: EditorThemeComp, n: EditionMode) {
            ee.applyThemeResult(n)
        }

        private fun applyHighlightIfActive(
            color: Int,
            ee: EditorThemeComp,
            editor: EditorText,
        ) {
            // Re-checked after the 400 ms delay: a newer colour or a finishing activity cancels
            // this apply.
            if (ee.editorColor != null && color == ee.editorColor) {
                val activity = ee.activity
                if (activity != null && !activity.isFinishing) {
                    applyHighlight(editor, ee, color)
                }
            }
        }

        private fun applyHighlight(
            editor: EditorText,
            ee: EditorThemeComp,
            color: Int,
        ) {
            val handler = EditorActionHandler2.INSTANCE.select()
            // Reuses the previous highlighter when wrapping and stores whatever comes back, which
            // may be null.
            val watcher = handler.wrapInput(editor, ee.highlighter).also {
                ee.highlighter = it
            }
            // Selection highlight uses the colour with a fixed 0x50 alpha.
            editor.setHighlightColor(
                0x50000000 or (0xffffff and color)
            )
            // Without a watcher the handler colours the editor directly through four calls; with
            // one, the cursor, tint and both handles are set on the watcher.
            if (watcher == null) {
                handler.onEditorActionNext(editor, color)
                handler.onEditorAction(editor, color)
                handler.onEditorActionDone(editor, color)
                handler.onEditorActionSearch(editor, color)
            } else {
                watcher.setCursor(color)
                watcher.canTint(color)
                watcher.setLeftHandle(color)
                watcher.setRightHandle(color)
            }
        }
    }

}
