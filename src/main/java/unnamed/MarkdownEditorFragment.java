package unnamed;

import android.os.SystemClock;
import android.text.Editable;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkdownEditorFragment extends BaseEditorFragment implements ActivityCallbacks, FileEventListener2, ActivityEventHandler2 {

    public static final CompanionKt Companion = new CompanionKt((DefaultConstructorMarker) null);
    public MarkdownRenderer renderer;
    public String fileName;
    public boolean useRichRenderer;
    /**
     * Cleared after the first insertion, so the insert toast shows once per fragment instance.
     */
    public boolean firstEdit = true;
    /**
     * elapsedRealtime of the last edit; 0 means no edit yet.
     */
    public long lastEditTime;
    /**
     * Result id from the last active onEvent; the view refreshes only when it changes.
     */
    public int lastOrderedIndex;
    public MarkdownConfig cachedPreviewState;

    public static final Unit onUrlInserted(MarkdownEditorFragment fragment, String text) {
        text.getClass();
        fragment.insertTextAndCheckPrompt(text);
        return Unit.INSTANCE;
    }

    public static final Unit onSourcePicked(MarkdownEditorFragment fragment, SourceType type, ImageSource source) {
        type.getClass();
        openSource(fragment, type, source);
        return Unit.INSTANCE;
    }

    /**
     * URL pickers load without a source; other types need a non-null source, else nothing is
     * opened.
     */
    public static final void openSource(MarkdownEditorFragment fragment, SourceType type, ImageSource source) {
        if (type == SourceType.URL) {
            File sourceFile = fragment.getData().getSource();
            ImageLoader.Companion.load(ImageLoader.INSTANCE, null, sourceFile, false, 4, null).onResult(str -> onUrlInserted(fragment, (String) str)).show(fragment.getActivity());
            return;
        }

        if (source == null) {
            return;
        }
        File asset = fragment.getData().getSource();
        ImageLoader.Companion.load(ImageLoader.INSTANCE, source, asset, false, 4, null).onResult(str -> onImageInserted(fragment, (String) str)).show(fragment.getActivity());
    }

    public static final Unit onImageInserted(MarkdownEditorFragment fragment, String text) {
        text.getClass();
        fragment.insertTextAndCheckPrompt(text);
        return Unit.INSTANCE;
    }

    /**
     * Mask 7 on refreshRender uses all defaults: no index, no token, current undo index.
     */
    public static final Unit toggleImageRenderer(boolean isVisible, MarkdownEditorFragment fragment) {
        if (isVisible) {
            fragment.initRenderer();
            fragment.renderIfActive();
            refreshRender(fragment, null, null, 0, 7, null);
        } else {
            fragment.renderIfActive();
            refreshRender(fragment, null, null, 0, 7, null);
            fragment.getEditor().getViewOpt().refresh();
        }
        return Unit.INSTANCE;
    }

    private final void setupUndoListener() {
        // Renders are debounced: each undo change posts with a delay, starting at 600 ms.
        final DelayedPoster poster = new DelayedPoster<>(600L, (result0, result1) -> renderDelayed(this, (Boolean) result0, (Integer) result1));
        poster.setup(ListContext.from(this));
        this.getEditor().getUndoOpt().setOnUndoRequest(index -> onUndoIndexChanged(poster, this, index));
    }

    public static final Unit renderDelayed(MarkdownEditorFragment fragment, boolean isUndo, int undoIdx) {
        MarkdownRenderer markdownRenderer = fragment.renderer;
        if (markdownRenderer == null) {
            KotlinStubsKt.throwUninitialized("markdown");
            markdownRenderer = null;
        }
        MarkdownRenderer.renderWithDefaults(markdownRenderer, undoIdx, fragment.getRenderMode(), false, null, null, 28, null);
        return Unit.INSTANCE;
    }

    public static final Unit onUndoIndexChanged(DelayedPoster poster, MarkdownEditorFragment fragment, int index) {
        Long undoDelay = getUndoDelay(fragment);
        // With rendering off or a delay of zero or less, the undo change schedules no render.
        if (undoDelay != null && undoDelay > 0L)
            poster.post(index, undoDelay);
        return Unit.INSTANCE;
    }

    /**
     * Returns null when rendering is off; edits within the recent threshold get the recent delay.
     */
    public static final Long getUndoDelay(MarkdownEditorFragment fragment) {
        if (fragment.getRenderMode() == null) {
            return null;
        }

        MarkdownRenderingDelayMode delayMode = PreferenceHolder.getExtra().getRenderingDelayMode();
        // lastEditTime 0 means never edited, so the default delay applies. An edit 1500 ms ago
        // with a 2000 ms threshold uses the recent delay.
        if (fragment.lastEditTime > 0L && SystemClock.elapsedRealtime() - fragment.lastEditTime <= delayMode.getRecentThreshold()) {
            return delayMode.getRecentDelay();
        } else {
            return delayMode.getDefaultDelay();
        }
    }

    /**
     * Mask bits 1, 2 and 4 replace idx, refreshToken and insertPosition with their defaults; mask
     * 4 alone keeps idx and token.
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

        final int startOffset = this.getEditor().getCursorOpt().getSelectionStart2();
        int i = this.getEditor().getCursorOpt().getSelectionEnd2();
        final int endOffset = i;

        // An empty selection inserts an empty pair of markers.
        if (startOffset == endOffset) {
            this.getEditor().getTextOpt().insert("****");
            this.getEditor().getCursorOpt().moveCursor(0);
            this.getEditor().getCursorOpt().moveCursor(0);
            return;
        }

        // The end is written before the start so the start offset is not shifted. A selection 3..7
        // becomes 3..11, covering text and both markers.
        this.getEditor().getTextOpt().replace(endOffset, "**");
        this.getEditor().getTextOpt().replace(startOffset, "**");
        SelectionHelper.setSelectionRangeWithDefaults(this.getEditor().getCursorOpt(), startOffset, endOffset + 4, false, 4, null);
    }

    @Override
    public void onFileSelected(File file) {
        file.getClass();
        FileEventListener2.super.onFileSelected(file);
        this.setSourceFile(file, 1);
    }

    public final void setSourceFile(File file, int insertPosition) {
        File parent = file.getParentFile();
        // fileName takes the MIME type of the parent directory, or null when there is no parent.
        this.fileName = parent != null ? FileUtils2.getMimeType(parent) : null;

        // Refreshes only when a renderer was just created, on the next animation frame.
        if (this.initRenderer()) {
            this.getEditor().getScroller().postOnAnimation(() -> refreshAfterSourceChange(this, insertPosition));
        }
    }

    public static void refreshAfterSourceChange(MarkdownEditorFragment fragment, int insertPosition) {
        // insertPosition is passed as the refresh token; mask 4 replaces the position argument
        // with the current undo index.
        refreshRender(fragment, 1, insertPosition, 0, 4, null);
    }

    @Override
    public ScopeHelper getHelper() {
        return ListContext.from(this);
    }

    public final void setUseRichRenderer(boolean enable) {
        this.useRichRenderer = enable;
    }

    /**
     * True only when a renderer was created now; false when rendering is off or one already
     * exists.
     */
    public final boolean initRenderer() {
        if (getRenderMode() == null) {
            return false;
        }
        if (this.hasRenderer()) {
            return false;
        }

        this.renderer = this.useRichRenderer
                ? new RichMarkdownRenderer(this) :
                new PlainMarkdownRenderer(this);

        // The renderer must be assigned first, since the undo callbacks read it.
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
        renderer.render(insertPosition, viewType, true, idx, refreshToken);
    }

    @Override
    public void setMuted(final boolean isMuted) {
        this.getEditor().getTextOpt().runTask("toggle syntax renderer", () -> toggleSyntaxRenderer(isMuted, this));
    }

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
        FileEventListener2.super.onCancel();
    }

    @Override
    public void onEvent(final int index, RenderRequest request, PreRenderedResult preRenderedResult, Object payload) {
        request.getClass();
        preRenderedResult.getClass();

        ActivityEventHandler2.super.onEvent(index, request, preRenderedResult, payload);

        // An inactive request resets the tracked id, so the next result with a nonzero id
        // refreshes.
        if (!request.isActive()) {
            this.lastOrderedIndex = 0;
            return;
        }

        Integer preRenderedResultIndex = preRenderedResult.getResultId();
        // A missing result id counts as 0.
        int num = preRenderedResultIndex != null ? preRenderedResultIndex : 0;
        final int lastOrderedIndex = this.lastOrderedIndex;

        this.lastOrderedIndex = num;

        if (num == lastOrderedIndex) {
            return;
        }

        this.getEditor().getViewOpt().refresh();
    }

    @Override
    public void insertHeading() {
        Integer num = SelectionHelper.getCursorIndex(this.getEditor().getCursorOpt(), 0, 1, null);
        if (num != null) {
            int index = num;
            this.lastEditTime = SystemClock.elapsedRealtime();

            Character chr = this.getEditor().getTextOpt().charAt(index);
            // A '#' at the cursor deepens the heading by one level; otherwise a new level-one
            // heading is started.
            if (chr != null && chr.charValue() == '#') {
                this.getEditor().getTextOpt().replace(index, "#");
            } else {
                this.getEditor().getTextOpt().replace(index, "# ");
            }
        }
    }

    @Override
    public void insertHorizontalRule() {
        Integer num = SelectionHelper.getLineEndIndex(this.getEditor().getCursorOpt(), 0, 1, null);
        if (num != null) {
            int index = num;
            final String insertText;

            Integer cursorIndex = SelectionHelper.getCursorIndex(this.getEditor().getCursorOpt(), 0, 1, null);
            // A cursor already at that index needs no leading newline.
            if (cursorIndex != null && cursorIndex == index) {
                insertText = "---\n";
            } else {
                insertText = "\n---\n";
            }

            this.lastEditTime = SystemClock.elapsedRealtime();

            // Cursor lands after the insert: index 10 plus "\n---\n" (5 chars) gives 15.
            int i = index + insertText.length();

            this.getEditor().getTextOpt().replace(index, insertText);
            SelectionHelper.setSelectionRangeWithDefaults(this.getEditor().getCursorOpt(), i, i, false, 4, null);
        }
    }

    @Override
    public boolean handleKey(final int id, RenderRequest request) {
        request.getClass();

        // Accepts only current work: feature on, fragment active, id equal to the undo index, and
        // the same render mode.
        if (!ActivityUtils.isFeatureEnabled(this.getActivity())) {
            return false;
        }
        if (this.isInactive()) {
            return false;
        }
        if (id != this.getEditor().getUndoOpt().getUndoIndex()) {
            return false;
        }
        return request == this.getRenderMode();
    }

    @Override
    public Editable getEditable() {
        return this.getEditor().getTextOpt().getEditableText();
    }

    @Override
    public void setOnChange(final ResultFunction<Unit> onChange) {
        onChange.getClass();
        // Posted, so the callback runs later on the view's queue, not inside the caller.
        this.getEditor().getContent().post(() -> runCallback(onChange));
    }

    public static void runCallback(ResultFunction onChange) {
        onChange.invoke();
    }

    @Override
    public void showSourcePicker() {
        new SourcePickerDialog().setResultListener((result0, result1) -> onSourcePicked(this, (SourceType) result0, (ImageSource) result1)).show(this.getActivity());
    }

    @Override
    public void onItemChanged(int position, ItemAdapter2 item) {
        FileEventListener2.super.onItemChanged(position, item);
    }

    @Override
    public void removeHeading() {
        Integer num = SelectionHelper.getCursorIndex(this.getEditor().getCursorOpt(), 0, 1, null);
        if (num != null) {
            int startOffset = num;
            int dashChars = 0;
            int length = this.getEditor().getTextOpt().length();
            Character chr;
            // Counts the run of '#' and ' ' from the cursor, so "## Title" loses 3 characters.
            for (int i = startOffset; i < length; i++) {
                chr = this.getEditor().getTextOpt().charAt(i);

                boolean breakCond = chr != null && chr.charValue() == '#' || chr != null && chr.charValue() == ' ';

                if (!breakCond || chr != null && chr.charValue() == '\r' || chr != null && chr.charValue() == '\n') {
                    break;
                }
                dashChars++;
            }

            if (dashChars > 0) {
                this.lastEditTime = SystemClock.elapsedRealtime();
                this.getEditor().getTextOpt().delete(startOffset, startOffset + dashChars);
            }
        }
    }

    @Override
    public MarkdownConfig getPreviewConfig() {
        if (this.isInactive()) {
            return null;
        }

        String dir = this.fileName;
        int editorWidth = this.getEditor().getViewOpt().getWidth();

        // cache state tied to width
        MarkdownConfig config = this.cachedPreviewState;
        // The cache is also dropped when the directory changes.
        if (config != null && KotlinStubsKt.objectsEqual(config.getDir(), dir) && config.getEditorWidth() == editorWidth) {
            return config;
        }

        MarkdownConfig newConfig = new MarkdownConfig(editorWidth, dir);
        this.cachedPreviewState = newConfig;
        return newConfig;
    }

    @Override
    public void onDismiss() {
        FileEventListener2.super.onDismiss();
    }

    @Override
    public void onReset2() {
        FileEventListener2.super.onReset2();
    }

    /**
     * Does nothing without a renderer or editable text.
     */
    public final void renderIfActive() {
        if (this.hasRenderer()) {
            Editable editable = this.getEditor().getTextOpt().getEditableText();
            if (editable != null) {
                MarkdownRenderer renderer = this.renderer;
                if (renderer == null) {
                    KotlinStubsKt.throwUninitialized("markdown");
                    renderer = null;
                }
                renderer.updateImages(editable);
            }
        }
    }

    @Override
    public void onFileDeleted(File file) {
        file.getClass();
        FileEventListener2.super.onFileDeleted(file);
        this.setSourceFile(file, 2);
    }

    public final void renderSyntaxIfActive() {
        if (this.hasRenderer()) {
            Editable editable = this.getEditor().getTextOpt().getEditableText();
            if (editable != null) {
                MarkdownRenderer renderer = this.renderer;
                if (renderer == null) {
                    KotlinStubsKt.throwUninitialized("markdown");
                    renderer = null;
                }
                renderer.updateSyntax(editable);
            }
        }
    }

    @Override
    public void setVisible(final boolean isVisible) {
        this.getEditor().getTextOpt().runTask("toggle image renderer", () -> toggleImageRenderer(isVisible, this));
    }

    public final boolean hasRenderer() {
        return this.renderer != null;
    }

    @Override
    public void insertItalic() {
        this.lastEditTime = SystemClock.elapsedRealtime();

        int startOffset = this.getEditor().getCursorOpt().getSelectionStart2();
        int endOffset = this.getEditor().getCursorOpt().getSelectionEnd2();

        // An empty selection inserts "__"; otherwise the selection grows by the two added
        // underscores.
        if (startOffset == endOffset) {
            this.getEditor().getTextOpt().insert("__");
            this.getEditor().getCursorOpt().moveCursor(0);
            return;
        }

        this.getEditor().getTextOpt().replace(endOffset, "_");
        this.getEditor().getTextOpt().replace(startOffset, "_");
        SelectionHelper.setSelectionRangeWithDefaults(this.getEditor().getCursorOpt(), startOffset, endOffset + 2, false, 4, null);
    }

    public final void insertTextAndCheckPrompt(String text) {
        this.lastEditTime = SystemClock.elapsedRealtime();
        this.getEditor().getTextOpt().insert(text);

        // In text mode neither the toast nor the guide is shown.
        if (PreferenceHolder.getExtra().isTextMode()) {
            return;
        }
        if (this.firstEdit) {
            this.firstEdit = false;
            AppContext2.getInstance().showToast(ResourceIds10.imageInserted);
        }

        int shown = MmkvConfigStore.getNativeValue().getShownMarkdownImageRendererGuideTimes2();
        // Shown while the counter is 0 to 3, so at most four times.
        if (shown <= 3) {
            AppPreferences guideSettings = MmkvConfigStore.getNativeValue();
            guideSettings.setShownMarkdownImageRendererGuideTimes(shown + 1);
            HelpFragment.Companion.show(this.getActivity(), new int[]{ResourceIds10.imageRendererGuide});
        }
    }

    @Override
    public void insertStrikethrough() {
        this.lastEditTime = SystemClock.elapsedRealtime();

        int startOffset = this.getEditor().getCursorOpt().getSelectionStart2();
        int endOffset = this.getEditor().getCursorOpt().getSelectionEnd2();

        // Same wrapping as bold, with "~~" markers; the selection grows by 4.
        if (startOffset == endOffset) {
            this.getEditor().getTextOpt().insert("~~~~");
            this.getEditor().getCursorOpt().moveCursor(0);
            this.getEditor().getCursorOpt().moveCursor(0);
            return;
        }

        this.getEditor().getTextOpt().replace(endOffset, "~~");
        this.getEditor().getTextOpt().replace(startOffset, "~~");
        SelectionHelper.setSelectionRangeWithDefaults(this.getEditor().getCursorOpt(), startOffset, endOffset + 4, false, 4, null);
    }

    /**
     * Visible gives FULL in text mode, SYNTAX otherwise; not visible gives IMAGE in text mode,
     * else null (rendering off).
     */
    public final RenderRequest getRenderMode() {
        boolean isVisible = PreferenceHolder.getExtra().isVisible();
        boolean isTextMode = PreferenceHolder.getExtra().isTextMode();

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
