/*
 * Drives a markdown editing screen: toolbar actions wrap or prefix text with markdown markers and
 * stamp lastEditTime, while a lazily created renderer draws spans over the editor's editable text.
 * The two renderer settings choose the mode through getRenderMode, and initRenderer must succeed
 * before renderWith or renderDelayed runs. initRenderer also hooks undo-index changes to a
 * DelayedPoster that re-renders after a delay that depends on how recent the last edit was. The
 * renderer calls back through onEvent, handleKey and getSuperHelper to report progress, reject
 * stale results and fetch a configuration keyed on width and directory.
 */
package unnamed;

import android.os.SystemClock;
import android.text.Editable;

import androidx.lifecycle.LifecycleOwnerKt;
import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkdownEditorFragment extends BaseEditorFragment implements ActivityCallbacks, TransferListener, ActivityEventHandler2 {

    public static final CompanionKt Companion = new CompanionKt((DefaultConstructorMarker) null);
    /**
     * Null until initRenderer creates it; hasRenderer tests exactly this field.
     */
    public MarkdownRenderer renderer;
    /**
     * Holds the canonical path of the source file's parent directory, and getSuperHelper keys its
     * cached config on it.
     */
    public String fileName;
    /**
     * Read only when initRenderer creates the renderer, so changing it later does not swap an
     * existing renderer.
     */
    public boolean useRichRenderer;
    /**
     * Limits the image-inserted toast to the first insert on this fragment instance.
     */
    public boolean firstEdit = true;
    /**
     * Elapsed-realtime stamp of the last markup edit; 0 means no edit yet, which getUndoDelay
     * treats as not recent.
     */
    public long lastEditTime;
    /**
     * Cached count from the last onEvent, kept so the content view is invalidated only when the
     * count changes.
     */
    public int lastOrderedIndex;
    /**
     * Last config returned by getSuperHelper, reused while both directory and width stay the same.
     */
    public MarkdownConfig cachedPreviewState;

    public static final Unit onUrlInserted(MarkdownEditorFragment fragment, String text) {
        text.getClass();
        fragment.insertTextAndCheckPrompt(text);
        return Unit.INSTANCE;
    }

    public static final Unit onSourcePicked(MarkdownEditorFragment fragment, ImageSourceType type, ImageSource source) {
        type.getClass();
        openSource(fragment, type, source);
        return Unit.INSTANCE;
    }

    public static final void openSource(MarkdownEditorFragment fragment, ImageSourceType type, ImageSource source) {
        // A URL source opens the text dialog with no preset source, while any other type needs a
        // non-null source and returns silently without one; both confirm paths insert through
        // insertTextAndCheckPrompt.
        if (type == ImageSourceType.URL) {
            File sourceFile = fragment.getData().getSource();
            TextEditDialog.Companion.newInstance(null, sourceFile, true).setOnConfirmCallback(text -> onUrlInserted(fragment, text)).showInActivity(fragment.getActivity());
            return;
        }

        if (source == null) {
            return;
        }
        File asset = fragment.getData().getSource();
        TextEditDialog.Companion.newInstance(source, asset, true).setOnConfirmCallback(text -> onImageInserted(fragment, text)).showInActivity(fragment.getActivity());
    }

    public static final Unit onImageInserted(MarkdownEditorFragment fragment, String text) {
        text.getClass();
        fragment.insertTextAndCheckPrompt(text);
        return Unit.INSTANCE;
    }

    /**
     * Runs inside runEdit from setVisible. Enabling creates the renderer if needed, strips marker
     * spans and re-renders with every default; disabling strips marker spans, re-renders only when
     * a renderer exists and then invalidates the content view.
     */
    public static final Unit toggleImageRenderer(boolean isVisible, MarkdownEditorFragment fragment) {
        if (isVisible) {
            fragment.initRenderer();
            fragment.renderIfActive();
            refreshRender(fragment, null, null, 0, 7, null);
        } else {
            fragment.renderIfActive();
            if (fragment.hasRenderer()) refreshRender(fragment, null, null, 0, 7, null);
            fragment.getEditor().getContent().invalidate();
        }
        return Unit.INSTANCE;
    }

    private final void setupUndoListener() {
        // The poster runs on the fragment's lifecycle scope and calls renderDelayed with the undo
        // index it was given.
        final DelayedPoster poster = new DelayedPoster<>(600L, (isUndo, undoIdx) -> renderDelayed(this, isUndo, (Integer) undoIdx));
        poster.setup(LifecycleOwnerKt.getLifecycleScope(this));
        // Every undo-index change goes through onUndoIndexChanged, which decides whether and when
        // to post.
        this.getEditor().getUndoOpt().setOnUndoRequest(index -> onUndoIndexChanged(poster, this, index));
    }

    public static final Unit renderDelayed(MarkdownEditorFragment fragment, boolean isUndo, int undoIdx) {
        MarkdownRenderer markdownRenderer = fragment.renderer;
        if (markdownRenderer == null) {
            KotlinStubsKt.throwUninitialized("markdown");
            markdownRenderer = null;
        }
        // Unlike renderWith, this undo-driven update passes false with no index or refresh token.
        markdownRenderer.update(undoIdx, fragment.getRenderMode(), false, null, null);
        return Unit.INSTANCE;
    }

    public static final Unit onUndoIndexChanged(DelayedPoster poster, MarkdownEditorFragment fragment, int index) {
        Long undoDelay = getUndoDelay(fragment);
        // A null delay (rendering off) or a zero or negative one skips the post, so that undo
        // change triggers no render.
        if (undoDelay != null && undoDelay > 0L)
            poster.post(index, undoDelay);
        return Unit.INSTANCE;
    }

    public static final Long getUndoDelay(MarkdownEditorFragment fragment) {
        if (fragment.getRenderMode() == null) {
            return null;
        }

        MarkdownRenderingDelayMode delayMode = EditorSettings.INSTANCE.getMarkdownRenderingDelayMode();
        // Example: with a recent threshold of 1000 ms, an edit 400 ms ago picks the recent delay,
        // while an edit 1500 ms ago, or lastEditTime still 0, picks the default delay.
        if (fragment.lastEditTime > 0L && SystemClock.elapsedRealtime() - fragment.lastEditTime <= delayMode.getRecentThreshold()) {
            return delayMode.getRecentDelay();
        } else {
            return delayMode.getDefaultDelay();
        }
    }

    /**
     * Each set bit in mask replaces one argument with its default: bit 1 clears idx, bit 2 clears
     * refreshToken, and bit 4 substitutes the current undo index for insertPosition. Mask 7
     * therefore renders with both nulls at the current undo index; obj is ignored.
     */
    public static void refreshRender(MarkdownEditorFragment markdownEditor, Integer idx, Object refreshToken, int insertPosition, int mask, Object obj) {
        if ((mask & 1) != 0)
            idx = null;
        if ((mask & 2) != 0)
            refreshToken = null;
        if ((mask & 4) != 0)
            insertPosition = markdownEditor.getEditor().getUndoOpt().getUndoIndex();
        markdownEditor.renderWith(idx, refreshToken, insertPosition);
    }

    @Override
    public void insertBold() {
        this.lastEditTime = SystemClock.elapsedRealtime();

        final int startOffset = this.getEditor().getCursorOpt().getSelectionStart();
        final int endOffset = this.getEditor().getCursorOpt().getSelectionEnd();

        // An empty selection inserts the full "****" pair at the caret instead of wrapping
        // anything.
        if (startOffset == endOffset) {
            this.getEditor().getTextOpt().insertAtCursor("****");
            this.getEditor().getCursorOpt().moveSelection(0);
            this.getEditor().getCursorOpt().moveSelection(0);
            return;
        }

        // The closing marker goes in first so startOffset still points at the selection start.
        // Example: selection 5..9 gets markers at 9 and then at 5, and the new selection 5..13
        // spans both markers and the text.
        this.getEditor().getTextOpt().insertText(endOffset, "**");
        this.getEditor().getTextOpt().insertText(startOffset, "**");
        TextSelectionController.setSelectionRange$default(this.getEditor().getCursorOpt(), startOffset, endOffset + 4, false, 4, null);
    }

    @Override
    public void onFileDownloaded(File file) {
        file.getClass();
        TransferListener.super.onFileDownloaded(file);
        // The 1 becomes the refresh token through refreshAfterSourceChange; onFileSaved passes 2
        // instead.
        this.setSourceFile(file, 1);
    }

    public final void setSourceFile(File file, int insertPosition) {
        File parent = file.getParentFile();
        // fileName takes the parent directory's canonical path, or null when there is no parent.
        this.fileName = parent != null ? FileUtils.getCanonicalPathOf(parent) : null;

        // The refresh is posted for the scroller's next animation frame only when this call
        // created the renderer.
        if (this.initRenderer()) {
            this.getEditor().getScroller().postOnAnimation(() -> refreshAfterSourceChange(this, insertPosition));
        }
    }

    public static void refreshAfterSourceChange(MarkdownEditorFragment fragment, int insertPosition) {
        // Mask 4: idx is 1, the given value becomes the refresh token, and insertPosition is
        // replaced by the current undo index.
        refreshRender(fragment, 1, insertPosition, 0, 4, null);
    }

    @Override
    public CoroutineScope getHelper() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    public final void setUseRichRenderer(boolean enable) {
        this.useRichRenderer = enable;
    }

    /**
     * Returns true only when a render mode is active and no renderer existed, so the undo listener
     * is wired and undo enabled once per renderer.
     */
    public final boolean initRenderer() {
        if (getRenderMode() == null) {
            return false;
        }
        if (this.hasRenderer()) {
            return false;
        }

        this.renderer = this.useRichRenderer
                ? new ChunkedTextProcessor(this) :
                new MarkdownPreRenderer(this);

        this.setupUndoListener();

        this.getEditor().getUndoOpt().setEnabled(true);

        return true;
    }

    public final void renderWith(Integer idx, Object refreshToken, int insertPosition) {
        RenderRequest viewType = this.getRenderMode();
        MarkdownRenderer renderer = this.renderer;
        if (renderer == null) {
            KotlinStubsKt.throwUninitialized("markdown");
            renderer = null;
        }
        // The insert position goes first, then the mode, true, the index and the token.
        renderer.update(insertPosition, viewType, true, idx, refreshToken);
    }

    @Override
    public void setMuted(final boolean isMuted) {
        this.getEditor().getTextOpt().runEdit("toggle syntax renderer", () -> toggleSyntaxRenderer(isMuted, this));
    }

    /**
     * Mirrors toggleImageRenderer for render spans, but disabling only strips the spans without
     * re-rendering or invalidating.
     */
    public static Unit toggleSyntaxRenderer(boolean isMuted, MarkdownEditorFragment fragment) {
        if (isMuted) {
            fragment.initRenderer();
            fragment.renderSyntaxIfActive();
            refreshRender(fragment, null, null, 0, 7, null);
        } else {
            fragment.renderSyntaxIfActive();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel() {
        TransferListener.super.onCancel();
    }

    @Override
    public void onEvent(final int index, RenderRequest request, PreRenderedResult preRenderedResult, Object payload) {
        request.getClass();
        preRenderedResult.getClass();

        ActivityEventHandler2.super.onEvent(index, request, preRenderedResult, payload);

        // An inactive request resets the count to 0, so the next active event with a nonzero count
        // invalidates.
        if (!request.isActive()) {
            this.lastOrderedIndex = 0;
            return;
        }

        Integer preRenderedResultIndex = preRenderedResult.getCachedCount();
        int num = preRenderedResultIndex != null ? preRenderedResultIndex : 0;
        final int lastOrderedIndex = this.lastOrderedIndex;

        this.lastOrderedIndex = num;

        // Example: counts 3 then 3 give one invalidate, counts 3 then 5 give a second one, and a
        // first count of 0 after a reset gives none.
        if (num == lastOrderedIndex) {
            return;
        }

        this.getEditor().getContent().invalidate();
    }

    @Override
    public void insertHeading() {
        Integer lineStart = TextSelectionController.findLineStartBefore$default(this.getEditor().getCursorOpt(), 0, 1, null);
        if (lineStart != null) {
            int index = lineStart;
            this.lastEditTime = SystemClock.elapsedRealtime();

            Character chr = this.getEditor().getTextOpt().charAt(index);
            // Only the first character of the line is checked: "# Title" becomes "## Title", and a
            // line not starting with '#' gets "# ".
            if (chr != null && chr.charValue() == '#') {
                this.getEditor().getTextOpt().insertText(index, "#");
            } else {
                this.getEditor().getTextOpt().insertText(index, "# ");
            }
        }
    }

    @Override
    public void insertHorizontalRule() {
        Integer lineEnd = TextSelectionController.findLineEndAfter$default(this.getEditor().getCursorOpt(), 0, 1, null);
        if (lineEnd != null) {
            int index = lineEnd;
            final String insertText;

            Integer cursorIndex = TextSelectionController.findLineStartBefore$default(this.getEditor().getCursorOpt(), 0, 1, null);
            // When the line start equals the line end the caret line is empty, so no leading
            // newline is needed. Example: a non-empty line ending at 20 gets "\n---\n" and the
            // caret moves to 25, past the rule.
            if (cursorIndex != null && cursorIndex == index) {
                insertText = "---\n";
            } else {
                insertText = "\n---\n";
            }

            this.lastEditTime = SystemClock.elapsedRealtime();

            int i = index + insertText.length();

            this.getEditor().getTextOpt().insertText(index, insertText);
            TextSelectionController.setSelectionRange$default(this.getEditor().getCursorOpt(), i, i, false, 4, null);
        }
    }

    @Override
    public boolean handleKey(final int id, RenderRequest request) {
        request.getClass();

        // Returns true only while the activity is alive and not finishing, the id equals the
        // current undo index and the request is the current render mode, so results made for older
        // text or another mode are refused.
        if (!Layouts.isAlive(this.getActivity())) {
            return false;
        }
        if (this.isActivityFinishing()) {
            return false;
        }
        if (id != this.getEditor().getUndoOpt().getUndoIndex()) {
            return false;
        }
        return request == this.getRenderMode();
    }

    @Override
    public Editable getEditable() {
        return this.getEditor().getTextOpt().getEditable();
    }

    @Override
    public void setOnChange(final ResultFunction<Unit> onChange) {
        onChange.getClass();
        // Posting to the content view makes the callback run later on the view's queue rather than
        // inside the caller.
        this.getEditor().getContent().post(() -> runCallback(onChange));
    }

    public static void runCallback(ResultFunction onChange) {
        onChange.invoke();
    }

    @Override
    public void showSourcePicker() {
        new ImageSourcePickerDialog().setResultListener((type, source) -> onSourcePicked(this, type, source)).showInActivity(this.getActivity());
    }

    @Override
    public void onProgress(int position, TransferProgress item) {
        TransferListener.super.onProgress(position, item);
    }

    @Override
    public void removeHeading() {
        Integer lineStart = TextSelectionController.findLineStartBefore$default(this.getEditor().getCursorOpt(), 0, 1, null);
        if (lineStart != null) {
            int startOffset = lineStart;
            int dashChars = 0;
            int length = this.getEditor().getTextOpt().getLength();
            Character chr;
            for (int i = startOffset; i < length; i++) {
                chr = this.getEditor().getTextOpt().charAt(i);

                // Counts the run of '#' and ' ' from the line start, and any other character or a
                // null ends it. Example: "## Title" counts 3 and deletes "## ", leaving "Title"; a
                // line starting with a letter deletes nothing.
                boolean breakCond = chr != null && chr.charValue() == '#' || chr != null && chr.charValue() == ' ';

                if (!breakCond || chr != null && chr.charValue() == '\r' || chr != null && chr.charValue() == '\n') {
                    break;
                }
                dashChars++;
            }

            if (dashChars > 0) {
                this.lastEditTime = SystemClock.elapsedRealtime();
                this.getEditor().getTextOpt().deleteRange(startOffset, startOffset + dashChars);
            }
        }
    }

    @Override
    public MarkdownConfig getSuperHelper() {
        // Returns null instead of a config while the activity is finishing.
        if (this.isActivityFinishing()) {
            return null;
        }

        String dir = this.fileName;
        int editorWidth = this.getEditor().getContent().getWidth();

        // cache state tied to width
        MarkdownConfig config = this.cachedPreviewState;
        // A cache hit needs the directory (compared with null-tolerant equality) and the current
        // width to match; otherwise a new config replaces the cache.
        if (config != null && KotlinStubsKt.objectsEqual(config.getDir(), dir) && config.getEditorWidth() == editorWidth) {
            return config;
        }

        MarkdownConfig newConfig = new MarkdownConfig(editorWidth, dir);
        this.cachedPreviewState = newConfig;
        return newConfig;
    }

    @Override
    public void onFinish() {
        TransferListener.super.onFinish();
    }

    @Override
    public void onStart() {
        TransferListener.super.onStart();
    }

    public final void renderIfActive() {
        // Removes the renderer's marker spans from the editable, and does nothing when there is no
        // renderer or no editable.
        if (this.hasRenderer()) {
            Editable editable = this.getEditor().getTextOpt().getEditable();
            if (editable != null) {
                MarkdownRenderer renderer = this.renderer;
                if (renderer == null) {
                    KotlinStubsKt.throwUninitialized("markdown");
                    renderer = null;
                }
                renderer.removeMarkerSpans(editable);
            }
        }
    }

    @Override
    public void onFileSaved(File file) {
        file.getClass();
        TransferListener.super.onFileSaved(file);
        this.setSourceFile(file, 2);
    }

    public final void renderSyntaxIfActive() {
        // Removes the renderer's render spans under the same renderer and editable guards.
        if (this.hasRenderer()) {
            Editable editable = this.getEditor().getTextOpt().getEditable();
            if (editable != null) {
                MarkdownRenderer renderer = this.renderer;
                if (renderer == null) {
                    KotlinStubsKt.throwUninitialized("markdown");
                    renderer = null;
                }
                renderer.removeRenderSpans(editable);
            }
        }
    }

    @Override
    public void setVisible(final boolean isVisible) {
        this.getEditor().getTextOpt().runEdit("toggle image renderer", () -> toggleImageRenderer(isVisible, this));
    }

    public final boolean hasRenderer() {
        return this.renderer != null;
    }

    @Override
    public void insertItalic() {
        this.lastEditTime = SystemClock.elapsedRealtime();

        int startOffset = this.getEditor().getCursorOpt().getSelectionStart();
        int endOffset = this.getEditor().getCursorOpt().getSelectionEnd();

        if (startOffset == endOffset) {
            // An empty selection inserts "__" at the caret; a selection is wrapped with one
            // underscore on each side, with the end first, and grows by 2.
            this.getEditor().getTextOpt().insertAtCursor("__");
            this.getEditor().getCursorOpt().moveSelection(0);
            return;
        }

        this.getEditor().getTextOpt().insertText(endOffset, "_");
        this.getEditor().getTextOpt().insertText(startOffset, "_");
        TextSelectionController.setSelectionRange$default(this.getEditor().getCursorOpt(), startOffset, endOffset + 2, false, 4, null);
    }

    public final void insertTextAndCheckPrompt(String text) {
        this.lastEditTime = SystemClock.elapsedRealtime();
        this.getEditor().getTextOpt().insertAtCursor(text);

        // With the image renderer on, the text is inserted but no toast or guide follows.
        if (EditorSettings.INSTANCE.isMarkdownImageRendererEnabled()) {
            return;
        }
        if (this.firstEdit) {
            this.firstEdit = false;
            AppContext2.getInstance().showToast(ResourceIds10.imageInserted);
        }

        int shown = MmkvConfigStore.getNativeValue().getShownMarkdownImageRendererGuideTimes2();
        // The guide shows while the read count is 3 or less, and each showing writes that count
        // plus one; starting from 0 it appears at most four times.
        if (shown <= 3) {
            AppPreferences guideSettings = MmkvConfigStore.getNativeValue();
            guideSettings.setShownMarkdownImageRendererGuideTimes(shown + 1);
            ComponentRegistry.show(this.getActivity(), new int[]{ResourceIds10.imageRendererGuide});
        }
    }

    @Override
    public void insertStrikethrough() {
        this.lastEditTime = SystemClock.elapsedRealtime();

        int startOffset = this.getEditor().getCursorOpt().getSelectionStart();
        int endOffset = this.getEditor().getCursorOpt().getSelectionEnd();

        // Same scheme as insertBold with "~~" markers: "~~~~" for an empty selection, otherwise
        // the end is wrapped first and the selection grows by 4.
        if (startOffset == endOffset) {
            this.getEditor().getTextOpt().insertAtCursor("~~~~");
            this.getEditor().getCursorOpt().moveSelection(0);
            this.getEditor().getCursorOpt().moveSelection(0);
            return;
        }

        this.getEditor().getTextOpt().insertText(endOffset, "~~");
        this.getEditor().getTextOpt().insertText(startOffset, "~~");
        TextSelectionController.setSelectionRange$default(this.getEditor().getCursorOpt(), startOffset, endOffset + 4, false, 4, null);
    }

    /**
     * With the syntax renderer on: FULL when the image renderer is on too, SYNTAX otherwise; with
     * it off: IMAGE when the image renderer is on, else null (rendering off).
     */
    public final RenderRequest getRenderMode() {
        boolean isVisible = EditorSettings.INSTANCE.isMarkdownSyntaxRendererEnabled();
        boolean isTextMode = EditorSettings.INSTANCE.isMarkdownImageRendererEnabled();

        if (isVisible) {
            return isTextMode ? RenderRequest.FULL : RenderRequest.SYNTAX;
        }

        return isTextMode ? RenderRequest.IMAGE : null;
    }

    public static final class CompanionKt {
        public CompanionKt() {
        }

        public CompanionKt(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
