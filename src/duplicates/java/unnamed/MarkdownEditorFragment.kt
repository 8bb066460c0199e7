/*
 * Provides Markdown editing actions that insert or strip Markdown syntax at the cursor or
 * selection, and drives a renderer that is created lazily and re-run after edits. Each edit made
 * here stamps lastEditTime. The undo listener registered by enableRenderer then receives the new
 * undo index, computeTimeout picks a delay from how recent that edit was, and a DelayedLauncher
 * runs markdown.update. canRenderFor discards results whose undo index or render mode no longer
 * matches, and getRenderSpec caches a MarkdownConfig keyed by the base directory and the editor
 * view state. The markdown field exists only after enableRenderer succeeds, and isRendererActive
 * guards the methods that check it.
 */
package unnamed

import android.os.SystemClock
import android.text.Editable
import java.io.File

class MarkdownEditorFragment : EditorFragment2(), EditorActions, TransferListener, RenderStyleListener {
    companion object {
        /**
         * Fixed delay handed to the DelayedLauncher built in attachUndoListener; each post also
         * passes its own delay taken from computeTimeout.
         */
        private const val RENDER_DEBOUNCE_DELAY_MS = 600L
    }

    /**
     * Read only when enableRenderer creates the renderer, so changing it after the renderer exists
     * has no effect.
     */
    private var syntaxEnabled = false
    private lateinit var markdown: MarkdownRenderer
    /**
     * Last MarkdownConfig built by getRenderSpec, reused while the base path and editor state stay
     * the same.
     */
    private var renderSpec: MarkdownConfig? = null

    /**
     * Elapsed-realtime stamp of the latest edit made by these actions; 0 means none yet, and
     * computeTimeout treats that as a stale edit.
     */
    private var lastEditTime: Long = 0
    private var firstRun = true

    /**
     * Canonical parent directory of the last downloaded or saved file, or null when that file has
     * no parent.
     */
    private var basePath: String? = null

    override fun onStart() {
        super<TransferListener>.onStart()
    }

    override fun onCancel() {
        super<TransferListener>.onCancel()
    }

    override fun onFinish() {
        super<TransferListener>.onFinish()
    }

    /**
     * Counts the run of '#' and ' ' characters from the line start and stops at a line break, any
     * other character or a null character; for "## Title" the count is 3 and "## " is deleted.
     */
    override fun removeHeadingPrefix() {
        val lineStart = getEvents().getCursorOpt().getLineStart() ?: return
        var count = 0
        val totalLength = getEvents().getTextOpt().length()
        for (i in lineStart until totalLength) {
            val c = getEvents().getTextOpt().charAt(i) ?: break
            if (c == '\r' || c == '\n') break
            if (c != '#' && c != ' ') break
            count++
        }
        if (count > 0) {
            lastEditTime = SystemClock.elapsedRealtime()
            getEvents().getTextOpt().deleteRange(lineStart, lineStart + count)
        }
    }

    override fun onImageToggled(zz: Boolean) {
        // Both branches run as a single undo step.
        getEvents().getTextOpt().runAsUndoable("toggle image renderer") {
            if (zz) {
                enableRenderer()
                updateRenderer()
                refreshRenderer()
            } else {
                // Turning image rendering off clears marker spans, refreshes only when a renderer
                // exists, and invalidates the view so removed images are redrawn.
                updateRenderer()
                if (isRendererActive()) refreshRenderer()
                getEvents().getViewOpt().invalidate()
            }
        }
    }

    override fun onSyntaxToggled(zz: Boolean) {
        getEvents().getTextOpt().runAsUndoable("toggle syntax renderer") {
            // Turning syntax on creates the renderer if needed, clears old render spans and forces
            // a full refresh; turning it off only clears the spans.
            if (zz) {
                enableRenderer()
                rebuildRenderer()
                refreshRenderer()
            } else {
                rebuildRenderer()
            }
        }
    }

    override fun showSourcePicker() {
        ImageSourceDialog().setResultCallback { stateMachine, url ->
            loadDocument(stateMachine, url)
        }.show(activity)
    }

    /**
     * The URL kind opens the text dialog without a source; other kinds need a non-null source or
     * nothing opens. The dialog result is inserted through setTextWithLimit.
     */
    private fun loadDocument(ambiguous: ImageSourceKind, url: ImageSource2?) {
        if (ambiguous == ImageSourceKind.URL) {
            TextEditDialog.newInstance(null, data.source)
                .setResultListener {
                    setTextWithLimit(it)
                }.show(activity)
        } else {
            if(url==null) return
            TextEditDialog.newInstance(url, data.source)
                .setResultListener {
                    setTextWithLimit(it)
                }.show(activity)
        }
    }

    override fun onFileDownloaded(file: File) {
        super<TransferListener>.onFileDownloaded(file)
        updateBasePath(file, 1)
    }

    override fun onFileSaved(file: File) {
        super<TransferListener>.onFileSaved(file)
        updateBasePath(file, 2)
    }

    /**
     * The which code (1 for a download, 2 for a save) is passed to refreshRenderer as its code
     * argument. The refresh is posted only when enableRenderer has just created the renderer, and
     * runs on the next animation frame.
     */
    private fun updateBasePath(file: File, which: Int) {
        basePath = file.parentFile?.let { FileUtils.getCanonicalPathOf(it) }
        if(enableRenderer()) {
            getEvents().getScroller().postOnAnimation {
                refreshRenderer(1, which)
            }
        }
    }

    override fun onImageWidthChanged(imageWidth: Int, status: TransferStatus?) {
        super<TransferListener>.onImageWidthChanged(imageWidth, status)
    }

    /**
     * Cached count from the last style change in an image-capable mode, kept so redraws happen
     * only when it changes.
     */
    private var imageHeight = 0

    override fun onStyleChanged(imageWidth: Int, mode: RenderMode, tracker: PreRenderedResult, code: Any?) {
        super<RenderStyleListener>.onStyleChanged(imageWidth, mode, tracker, code)
        if(!mode.supportsImage()) {
            imageHeight = 0
            return
        }
        // A null count counts as 0; going from 0 to 3 invalidates the view, while 3 to 3 returns
        // early.
        val count = tracker.getCachedCount() ?: 0
        val oldHeight = imageHeight
        imageHeight = count
        if(oldHeight == imageHeight) return;
        getEvents().getViewOpt().invalidate()
    }

    private fun rebuildRenderer() {
        if(!isRendererActive()) return
        val text = getEvents().getTextOpt().getText() ?: return
        markdown.removeRenderSpans(text)
    }

    private fun updateRenderer() {
        if(!isRendererActive()) return
        val text = getEvents().getTextOpt().getText() ?: return
        markdown.removeMarkerSpans(text)
    }

    private fun isRendererActive(): Boolean {
        return ::markdown.isInitialized
    }

    /**
     * A line that already starts with '#' gains one more ("# A" becomes "## A"); any other line
     * gets "# " prefixed.
     */
    override fun toggleHeading() {
        val lineStart = getEvents().getCursorOpt().getLineStart() ?: return
        lastEditTime = SystemClock.elapsedRealtime()
        val c = getEvents().getTextOpt().charAt(lineStart)
        if (c == '#') {
            getEvents().getTextOpt().insertAt(lineStart, "#")
        } else {
            getEvents().getTextOpt().insertAt(lineStart, "# ")
        }
    }

    override fun insertHorizontalRule() {
        val end = getEvents().getCursorOpt().getLineEnd() ?: return
        val start = getEvents().getCursorOpt().getLineStart()
        // An empty line (start equals end) gets "---\n"; otherwise a leading newline puts the rule
        // on its own line. For end 10 and "\n---\n", the cursor moves to 15.
        val atStartOfLine = start != null && start == end
        val insert = if (atStartOfLine) "---\n" else "\n---\n"
        lastEditTime = SystemClock.elapsedRealtime()
        val newCursor = end + insert.length
        getEvents().getTextOpt().insertAt(end, insert)
        getEvents().getCursorOpt().setSelectionRange(newCursor, newCursor)
    }

    override fun toggleBold() {
        lastEditTime = SystemClock.elapsedRealtime()
        val selectionStart = getEvents().getCursorOpt().getSelectionStart2()
        val selectionEnd = getEvents().getCursorOpt().getSelectionEnd2()
        val hadSelection = selectionStart != selectionEnd
        if (!hadSelection) {
            getEvents().getTextOpt().insert("****")
            getEvents().getCursorOpt().moveSelection(0)
            getEvents().getCursorOpt().moveSelection(0)
        } else {
            // The end marker goes in first so selectionStart stays valid. For selection 4..9, "**"
            // lands at 9 and then at 4, and the new selection 4..13 spans both markers.
            getEvents().getTextOpt().insertAt(selectionEnd, "**")
            getEvents().getTextOpt().insertAt(selectionStart, "**")
            getEvents().getCursorOpt().setSelectionRange(selectionStart, selectionEnd + 4)
        }
    }

    override fun toggleStrikethrough() {
        lastEditTime = SystemClock.elapsedRealtime()
        val selectionStart = getEvents().getCursorOpt().getSelectionStart2()
        val selectionEnd = getEvents().getCursorOpt().getSelectionEnd2()
        val hadSelection = selectionStart != selectionEnd
        if (!hadSelection) {
            getEvents().getTextOpt().insert("~~~~")
            getEvents().getCursorOpt().moveSelection(0)
            getEvents().getCursorOpt().moveSelection(0)
        } else {
            // Same wrapping order as toggleBold, using "~~" markers.
            getEvents().getTextOpt().insertAt(selectionEnd, "~~")
            getEvents().getTextOpt().insertAt(selectionStart, "~~")
            getEvents().getCursorOpt().setSelectionRange(selectionStart, selectionEnd + 4)
        }
    }

    override fun toggleUnderline() {
        lastEditTime = SystemClock.elapsedRealtime()
        val selectionStart = getEvents().getCursorOpt().getSelectionStart2()
        val selectionEnd = getEvents().getCursorOpt().getSelectionEnd2()
        val hadSelection = selectionStart != selectionEnd
        if (!hadSelection) {
            getEvents().getTextOpt().insert("__")
            getEvents().getCursorOpt().moveSelection(0)
        } else {
            // Single-character markers, so the selection end grows by 2 instead of 4.
            getEvents().getTextOpt().insertAt(selectionEnd, "_")
            getEvents().getTextOpt().insertAt(selectionStart, "_")
            getEvents().getCursorOpt().setSelectionRange(selectionStart, selectionEnd + 2)
        }
    }

    fun setSyntaxEnabled(enabled: Boolean) {
        syntaxEnabled = enabled
    }

    /**
     * Returns true only when it creates the renderer, and false when no render mode is enabled or
     * one already exists. The early return also keeps the undo listener from being attached twice.
     */
    private fun enableRenderer(): Boolean {
        val mode = getSyntaxMode()
        if(mode == null) return false
        if (isRendererActive()) return false
        markdown = if (syntaxEnabled) {
            ChunkedTextProcessor(this)
        } else {
            MarkdownPreRenderer(this)
        }
        attachUndoListener()
        getEvents().getUndoOpt().setEnabled(true)
        return true
    }

    /**
     * Rejects a result when the activity is inactive, the editor is locked, the undo index has
     * moved since rendering started, or the mode setting has changed.
     */
    override fun canRenderFor(localVersion: Int, currentMode: RenderMode): Boolean {
        if(!isActive(activity)) return false
        if(isLocked()) return false
        if(localVersion != getEvents().getUndoOpt().getUndoIndex()) return false
        return currentMode == getSyntaxMode()
    }

    override fun postOnUi(execute: Function0<Unit>) {
        getEvents().getContent().post(execute)
    }

    override fun getEditableText(): Editable? {
        return getEvents().getTextOpt().getText()
    }

    /**
     * Returns null while locked; otherwise reuses the cached spec only if both its dir and
     * editorWidth match, else builds and caches a new one.
     */
    override fun getRenderSpec(): MarkdownConfig? {
        if(isLocked()) return null
        val cachedBasePath = basePath
        val editor = getEvents().getViewOpt().getViewState()
        renderSpec?.let { spec ->
            if(spec.dir == cachedBasePath && spec.editorWidth == editor) {
                return spec
            }
        }
        return MarkdownConfig(editor, cachedBasePath).also { renderSpec = it }
    }

    /**
     * Maps the two settings flags to a mode; null means rendering is off, which makes
     * enableRenderer and computeTimeout bail out.
     */
    private fun getSyntaxMode(): RenderMode? {
        val renderSyntax = MmkvConfigStore.getImportValue().isSyntaxEnabled()
        val renderImage = MmkvConfigStore.getImportValue().isImageEnabled()

        return when {
            renderSyntax && renderImage -> RenderMode.FULL
            renderSyntax -> RenderMode.SYNTAX
            renderImage -> RenderMode.IMAGE
            else -> null
        }
    }

    override fun createController() = lifecycleScope

    // Re-renders after undo steps, debounced by a delay that depends on recent editing.
    private fun attachUndoListener() {
        val refresher = DelayedLauncher(RENDER_DEBOUNCE_DELAY_MS) { _, index ->
            markdown.update(index, getSyntaxMode())
        }.also { it.setup(lifecycleScope) }

        val undoOpt = getEvents().getUndoOpt()
        // A null or non-positive delay means that undo step schedules no re-render.
        undoOpt.addListener { index ->
            val delay = computeTimeout()
            if (delay != null && delay > 0) {
                refresher.post(index, delay)
            }
        }
    }

    private fun computeTimeout(): Long? {
        if (getSyntaxMode() == null) return null
        val config = MmkvConfigStore.getImportValue().getTimeoutConfig()
        val now = SystemClock.elapsedRealtime()
        // With a threshold of 1000 and a last edit 400 ms ago, the cached timestamp is used; with
        // no edit, or one older than the threshold, the default is used.
        if (lastEditTime <= 0 || now - lastEditTime > config.getThresholdMillis()) {
            return config.getDefaultTimestamp()
        }
        return config.getCachedTimestamp()
    }

    /**
     * The version defaults to the current undo index, so canRenderFor accepts the result unless
     * the text changes first.
     */
    private fun refreshRenderer(prerenderChars: Int? = null ,code: Any? = null, version: Int = getEvents().getUndoOpt().getUndoIndex()) {
        val mode = getSyntaxMode()
        markdown.update(version, mode, true, prerenderChars, code)
    }

    private fun setTextWithLimit(text: String) {
        lastEditTime = SystemClock.elapsedRealtime()
        getEvents().getTextOpt().insert(text)
        if (!MmkvConfigStore.getImportValue().isImageEnabled()) {

            // The hint appears at most once per fragment instance.
            if(firstRun) {
                firstRun = false
                LocaleResourceCache.getCurrentResources().showMessage(StringIds.markdownImageRendererHint)
            }
            val times = MmkvConfigStore.getNativeValue().getShownMarkdownImageRendererGuideTimes2()
            // The guide toast shows while the stored count is 0 through 3, so at most four times
            // overall, and the count is incremented each time.
            val triedTimes = times > 3
            if (!triedTimes) {
                MmkvConfigStore.getNativeValue().setShownMarkdownImageRendererGuideTimes(times + 1)
                ToolListFragment.showToast(activity, StringIds.markdownImageRendererGuide)
                return
            }
        }
    }
}
