package unnamed

import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import core.writer.widget.editor.EditorText
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment that applies the editor theme and caches each last-applied value, so a repeated apply
 * with unchanged values does no view work.
 */
class EditorThemeComp : EditorFragment2(), ThemeHolder,
    TransferListener {
    /**
     * Lazy without synchronisation: the first access creates the component and nothing guards
     * concurrent first access.
     */
    private val themeComponent by lazy(LazyThreadSafetyMode.NONE) {
        ThemeComponents.forActivity(activity)
    }
    /**
     * The nullable caches here start as null, so the first apply of each value always goes
     * through.
     */
    private var editorColor: Int? = null
    private var highlighter: SelectionWatcher? = null
    private lateinit var theme: ThemeConfig
    private var textColor: Int? = null
    private var currentThemeKey: String? = null
    private var panelStyle: ColorValue? = null
    private var lineNumbersVisible: Boolean? = null
    private var wordWrapEnabled: Boolean? = null
    private val bottomPanelContainer: ViewGroup by bindView(R.id.bottom_panel_container)
    private val editorContainer: ViewGroup by bindView(R.id.editor_container)
    private val themeState = LiveDataHolder<ThemeMode>()
    private var paperGuardJob: Job? = null
    private var paperDrawable: ChartDrawable? = null

    override fun onCreate(parameters: Bundle?) {
        super.onCreate(parameters)
        val viewModel = ViewModels.obtainViewModel(this)
        val shouldUseProEditor = viewModel.isProEditor()
        val isDarkTheme = Operators.isDarkMode(activity)
        val option = EditorSettings.getInstance().resolveEditorSettings(
            shouldUseProEditor, isDarkTheme,
            data.source
        )
        this.theme = option.resolveTheme(shouldUseProEditor)
        ObjectIdentifier.observe(themeState, option.theme)
        // The initial theme counts as the selected theme, so it arms the fallback guard in
        // setupPaperGuard.
        applyTheme(theme, true)
        // Later selection changes re-apply without the guard, since isSelectedTheme defaults to
        // false.
        theme.addSelectionListener {
            applyTheme(theme)
        }
        val bookModel = ViewModels.obtainViewModel(this).getState()

        bookModel.observe(this) {
            onThemeResult(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        paperDrawable?.release()
        paperDrawable = null
    }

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

    /**
     * Without the pro editor, a book theme is dropped for the non-pro default. Any other mode is
     * kept.
     */
    override fun onFileSaved(file: File) {
        super<TransferListener>.onFileSaved(file)
        val mode = themeState.value
        val shouldUseProEditor = ViewModels.obtainViewModel(this).isProEditor()
        if (!shouldUseProEditor) {
            if (mode is ThemeMode.BookMode) {
                applyDefaultTheme(false)
            }
            return
        }
        val book = BookLoader.getBookByName(file)
        // Only a change of book matters. Entering a book when not in book mode needs a non-null
        // book.
        val isDifferent = if (mode is ThemeMode.BookMode)
            mode.book != book
        else book != null
        if (!isDifferent) {
            return
        }
        val customization = BookThemeResolver.resolveCustomization(true, book)
        // Outside book mode, a book without its own customization leaves the current theme alone.
        if (mode !is ThemeMode.BookMode && customization == null) {
            return
        }
        if (customization != null && book != null) {
            val theme = customization.resolveTheme(true)
            // The customization's own mode wins, and book mode is the fallback. Nothing is
            // persisted because the last argument is false.
            val mode = customization.theme ?: ThemeMode.BookMode(book)
            commitTheme(mode, customization.renderer, theme, false)
        } else {
            // Reached in book mode when the new book is null or has no customization, so the theme
            // returns to the pro default.
            applyDefaultTheme(true)
        }
    }

    override fun get(): ThemeConfig {
        return theme
    }

    override fun getThemeState(): LiveData<ThemeMode> {
        return themeState
    }

    /**
     * Clearing the key stops loadTheme from skipping a renderer with the same name, so the default
     * is loaded again.
     */
    fun reloadTheme() {
        currentThemeKey = null
        val shouldUseProEditor = ViewModels.obtainViewModel(this).isProEditor()
        applyDefaultTheme(shouldUseProEditor)
    }

    fun applyTheme(theme: ThemeConfig, isSelectedTheme: Boolean = false) {
        // Does nothing while the activity is inactive. Each setter below skips values equal to the
        // cached one.
        if (!ActivityHelper.isActive(activity)) {
            return
        }
        setLineNumbers(theme.isLightNavBar())
        setWordWrap(theme.isLightStatusBar())
        events().get(TabLayoutEvents::class.java).setTextColor(theme.getTopBarStyle())
        events().get(TabLayoutEvents::class.java).setTopBar(theme.getTopButtonStyle())
        applyPanelStyle(theme.getBottomPanelStyle())
        applyTextColor(theme.getTextColor())
        applyEditorColor(theme.getCursorColor())
        loadTheme(theme.getRenderer(), isSelectedTheme)
    }

    /**
     * Settings are copied into the existing theme object rather than replacing it. Only when jinju
     * is true is the option saved, holding either the renderer or, without one, the theme, never
     * both.
     */
    override fun commitTheme(
        mode: ThemeMode,
        renderer: Biome?,
        newTheme: ThemeConfig,
        jinju: Boolean
    ) {
        ThemeManager.copySettings(theme, newTheme)
        ObjectIdentifier.observe(themeState, mode)
        if (jinju) {
            val option = EditorThemeOption(renderer, if (renderer != null) null else newTheme)
            EditorSettings.getInstance().saveThemeOption(mode, option)
        }
        events().dispatch(ReadableAction::class.java) { it.run() }
    }

    /**
     * Throws IllegalStateException when the resolved default option has no mode.
     */
    override fun applyDefaultTheme(shouldUseProEditor: Boolean) {
        val isDarkTheme = Operators.isDarkMode(activity)
        val themeOption = EditorSettings.getInstance()
            .resolveDefaultSettings(shouldUseProEditor, isDarkTheme)
        val mode = themeOption.theme
        if (mode != null) {
            commitTheme(mode, themeOption.renderer, themeOption.resolveTheme(shouldUseProEditor), false)
        } else {
            error("Required value was null.")
        }
    }

    fun setLineNumbers(show: Boolean) {
        if (show == lineNumbersVisible) {
            return
        }
        lineNumbersVisible = show
        themeComponent.setLineNumbers(show)
    }

    fun setWordWrap(enabled: Boolean) {
        if (enabled == wordWrapEnabled) {
            return
        }
        wordWrapEnabled = enabled
        themeComponent.setWordWrap(enabled)
    }

    private fun applyTextColor(textColor: Int) {
        if (this.textColor == textColor) {
            return
        }
        this.textColor = textColor
        binding().title.setTextColor(textColor)
        binding().content.setTextColor(textColor)
    }

    /**
     * The first colour is applied after 400 ms. The delayed call checks again that it is still
     * current and that the activity is not finishing. Later changes apply at once.
     */
    fun applyEditorColor(@ColorInt color: Int) {
        if (!EditorActionHandler2.isEnabled()) {
            return
        }
        val editorColor = editorColor
        if (editorColor != null && editorColor == color) {
            return
        }
        val isFirst = this.editorColor == null
        this.editorColor = color
        val editor = binding().content
        if (isFirst) {
            editor.runDelayed(400L) {
                applyHighlightIfActive(color, this, editor)
            }
        } else {
            applyHighlight(editor, this, color)
        }
    }

    fun applyPanelStyle(style: ColorValue) {
        // This is an identity check, so a new but equal style object is still applied.
        if (panelStyle === style) {
            return
        }
        panelStyle = style
        bottomPanelContainer.setBackgroundResource(style.isVisible())
        events().get(Toggleable::class.java).setIndex(style.getIndex())
    }

    /**
     * The key is set before any async work, so a result that arrives after the key changed can be
     * spotted. For example, if "A" is requested and then "B" before A finishes, A's result is
     * reset and not shown.
     */
    private fun loadTheme(target: TaskTarget, isSelectedTheme: Boolean) {
        val cacheName = target.getName()
        if (currentThemeKey != null && currentThemeKey == cacheName) {
            return
        }
        currentThemeKey = cacheName
        setupPaperGuard(isSelectedTheme, cacheName)
        val drawable = getOrCreatePaperDrawable()
        val renderer = drawable.renderer
        val hash = target.hashCode()
        // Reuses the current renderer when its tag matches this target's hash and the target
        // accepts it.
        if (renderer != null && renderer.tag == hash && target.accepts(renderer)) {
            getOrCreatePaperDrawable().invalidateSelf()
            notifyThemeLoaded(isSelectedTheme)
            return
        }
        val preDefault = target.getDefault()
        // A default that is available right away is used without starting a task. The old renderer
        // is released before the new one is set.
        if (preDefault != null) {
            preDefault.setWidth(hash)
            val paperDrawable = getOrCreatePaperDrawable()
            paperDrawable.release()
            paperDrawable.setRenderer(preDefault)
            notifyThemeLoaded(isSelectedTheme)
            return
        }
        val startTime = SystemClock.elapsedRealtime()
        val request = target.build()
        request.createTaskOrDefault(lifecycleScope)
            .onSuccess { result ->
                if (cacheName == currentThemeKey) {
                    result.setWidth(hash)
                    val paperDrawable = getOrCreatePaperDrawable()
                    paperDrawable.release()
                    paperDrawable.setRenderer(result)
                    notifyThemeLoaded(isSelectedTheme)
                } else {
                    result.reset()
                }
            }.onFailure { exception ->
                notifyThemeLoaded(isSelectedTheme && cacheName == currentThemeKey)
                if (cacheName == currentThemeKey) {
                    reloadTheme()
                }
            }.onComplete {
                SystemClock.elapsedRealtime()
            }.cancel()
    }

    /**
     * Reuses the container background when it is a ChartDrawable. Otherwise it releases the
     * tracked drawable and installs a new one. Afterwards paperDrawable always refers to the
     * container's background.
     */
    private fun getOrCreatePaperDrawable(): ChartDrawable {
        val background = editorContainer.getBackground()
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
        // Only a selected theme gets a guard. A new guard cancels the previous one.
        if (!isSelectedTheme) {
            return
        }
        paperGuardJob?.cancel()
        // Falls back to the default theme if this one has not finished loading after 2 seconds.
        paperGuardJob = lifecycleScope.launch {
            delay(2000L.milliseconds)
            // Falls back only if the key is unchanged and THEME_LOADED was never set.
            if (currentThemeKey == cacheName
                && !events().get(ThemeLoaded::class.java)
                    .check(ThemeLoaded.State.THEME_LOADED)
            ) {
                notifyThemeLoaded(true)
                reloadTheme()
            }
            paperGuardJob = null
        }
    }

    /**
     * Marks the theme loaded and cancels any pending guard, so the 2-second fallback does not
     * fire.
     */
    private fun notifyThemeLoaded(isSelectedTheme: Boolean) {
        if (!isSelectedTheme) {
            return
        }
        events().get(ThemeLoaded::class.java).set(ThemeLoaded.State.THEME_LOADED)
        paperGuardJob?.cancel()
        paperGuardJob = null
    }

    private fun applyThemeResult(n: AdState) {
        // Ignored until a theme mode has been observed.
        val theme = themeState.value ?: return
        if (theme is ThemeMode.BookMode) {
            // A book theme is kept only while the state is ready. Otherwise the non-pro default
            // replaces it.
            if (!n.isReady()) {
                applyDefaultTheme(false)
            }
            return
        }
        val themeOption = ThemeOptionResolver.from(theme)
        val customization = themeOption.resolveCustomization(n.isReady()) ?: return
        commitTheme(
            theme, customization.renderer, customization.resolveTheme(
                n.isReady()
            ), false
        )
    }

    companion object {
        private fun onThemeResult(ee: EditorThemeComp, n: AdState) {
            ee.applyThemeResult(n)
        }

        private fun applyHighlightIfActive(
            color: Int,
            ee: EditorThemeComp,
            editor: EditorText,
        ) {
            if (ee.editorColor != null && color == ee.editorColor) {
                val activity = ee.activity
                if (activity != null && !activity.isFinishing) {
                    applyHighlight(editor, ee, color)
                }
            }
        }

        /**
         * Applies color to the selection highlight, for example 0xFF2196F3 becomes 0x502196F3.
         */
        private fun applyHighlight(
            editor: EditorText,
            ee: EditorThemeComp,
            color: Int,
        ) {
            val handler = EditorActionHandler2.getInstance()
            // The previous highlighter is passed back in and replaced by the result. With a null
            // result, the handler colours the editor directly.
            val watcher = handler.wrapInput(editor, ee.highlighter).also {
                ee.highlighter = it
            }
            // Selection highlight uses the colour with a fixed 0x50 alpha.
            editor.setHighlightColor(
                0x50000000 or (0xffffff and color)
            )
            if (watcher == null) {
                handler.onEditorActionNext(editor, color)
                handler.onEditorAction(editor, color)
                handler.onEditorActionDone(editor, color)
                handler.onEditorActionSearch(editor, color)
            } else {
                watcher.addSelectionListener(color)
                watcher.removeSelectionListener(color)
                watcher.flush(color)
                watcher.applyColor(color)
            }
        }
    }

}
