/*
 * Shows one note file in an editable text view, tracks whether it has unsaved changes and sends
 * saves through a NoteLoadChain. Loading or opening a note resets the counters and rebinds
 * per-file text and focus listeners. Each edit made while loaded bumps editVersion, refreshes the
 * changed marker and schedules a debounced auto-save 2000 ms later. Saves go through setCallback,
 * which emits a SaveReason to the chain; onActionResult then records the saved version or, for
 * exit and editor reasons, finishes the screen or hands the file to the editor screen. Pausing,
 * flushing and saving instance state also keep unsaved text, the last as a draft entry that
 * onRestoreState reads back.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import core.kit.arch.io.DataException;
import core.kit.widget.state.StateCardView;
import core.writer.Initiator;
import core.writer.activity.editor.EditorActivity;
import core.writer.activity.note.NoteActivity;
import core.writer.db.AppDb;

import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;
import kotlin.io.FilesKt;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class NoteEditorFragment2 extends BindingFragment implements FileLoader2,
        ContentLoader<File, String>, ToggleListener {
    /**
     * Each view binding resolves on first access; the getters below read them through their
     * PROPERTIES entry.
     */
    public final LazyView titleText = bind(ResourceIds12.noteTitleId, null);
    public final LazyView editText = bind(ResourceIds12.noteEditTextId, null);
    public final LazyView card = bind(ResourceIds12.noteCardId, null);
    public final LazyView changedView = bind(ResourceIds12.noteChangedId, null);
    public final LazyView savingProgressbar = bind(ResourceIds12.noteSavingId, null);
    /**
     * Created on first use around the saving progress bar; writeNote wraps its write task with
     * this controller.
     */
    public final kotlin.Lazy lazyContentHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> createContentHolder(this));
    /**
     * Edit counter: 0 right after onNoteLoaded, -1 after onNoteOpened, and incremented for each
     * text change while loaded; isOpen compares it with savedVersion.
     */
    public final AtomicInteger editVersion = new AtomicInteger();
    /**
     * Version reported by the last save result in onActionResult; null until then and again after
     * every load, open or restored content.
     */
    public Integer savedVersion;
    /**
     * Makes isOpen true whatever the versions say; set by onNoteOpened with a callback and by
     * onContentSaved, cleared when a save result is recorded or close switches files.
     */
    public boolean externallyChanged;
    /**
     * Set just before starting the editor screen, so that onStopped finishes this activity.
     */
    public boolean leavingForEditor;
    public File noteFile;
    /**
     * Run by the debouncer; it saves with SaveReason.AUTO only while the activity is alive.
     */
    public final ResultFunction<Unit> dismissAction = () -> autoSaveIfAttached(this);
    public final ActionInvoker debouncer = new ActionInvoker(dismissAction);
    public CacheState cacheState;
    public NoteDraftStore cacheStore;
    /**
     * Kept false while onNoteLoaded replaces the text, so that programmatic change is not counted
     * as an edit.
     */
    public boolean loaded;

    /**
     * Per-file bindings made by bindViewPack; cancelPendingSave detaches and clears both before
     * any rebind.
     */
    public ValidatingTextWatcher pendingSave;
    public EditTextFocusListener autoSaveHandle;

    /**
     * Drives loading, reading and saving; while its isReady() is true, setCallback refuses to save
     * and shows the read-only message.
     */
    public final NoteLoadChain<File, String> noteLoader = new NoteLoadChain<>(this, "NoteData");

    private final StateCardView getCard() {
        KProperty<Object> property = PROPERTIES[2];
        return (StateCardView) card.getValue(this, property);
    }

    public final TextView getTitleText() {
        KProperty<Object> property = PROPERTIES[0];
        return (TextView) titleText.getValue(this, property);
    }

    private final EditText getEditText() {
        KProperty<Object> property = PROPERTIES[1];
        return (EditText) editText.getValue(this, property);
    }

    public final ViewVisibilityController getContentHolder() {
        return (ViewVisibilityController) lazyContentHolder.getValue();
    }

    public final View getChangedView() {
        KProperty<Object> property = PROPERTIES[3];
        return (View) changedView.getValue(this, property);
    }

    public final View getSavingProgressbar() {
        KProperty<Object> property = PROPERTIES[4];
        return (View) savingProgressbar.getValue(this, property);
    }

    /**
     * Moves the cursor to the start, but skips this once the activity is gone or finishing.
     */
    public static void scrollToTopIfAttached(NoteEditorFragment2 e) {
        Activity activity = e.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        e.getEditText().setSelection(0);
    }

    /**
     * Runs toggleKeyboard(false), which focuses the editor and opens the keyboard;
     * toggleKeyboard(true) posts this call 100 ms later.
     */
    public static void hideKeyboard(NoteEditorFragment2 e) {
        e.toggleKeyboard(false);
    }

    public static ViewVisibilityController createContentHolder(NoteEditorFragment2 e) {
        return new ViewVisibilityController(e.getSavingProgressbar());
    }

    /**
     * Does nothing while the BrowserToggle component is showing; otherwise anchors a banner to
     * view for 4000 ms and marks the token transformer suppressed. Returns Unit so it can serve as
     * a Kotlin lambda body.
     */
    public static Unit showHelpPopup(NoteEditorFragment2 e, View view, FragmentActivity fragmentActivity) {
        boolean showing = e.events().requireComponent(BrowserToggle.class).isShowing();
        if (showing) {
            return Unit.INSTANCE;
        }
        StatusBanner banner = new StatusBanner();
        FragmentActivity activity = e.getActivity();
        banner.showMessage(activity != null ? activity : null, view, ResourceIds10.errorMessage2, 4000L);
        TokenTransformer.getTransformer().setSuppressed(true);
        return Unit.INSTANCE;
    }

    /**
     * The parts that hear of saves (FileWriter is TransferListener, as the editor's data part tells
     * them) learn that file was written.
     */
    public static Unit dispatchLoadResult(File file, Object reason, TransferListener writer) {
        writer.onFileSaved(file);
        return Unit.INSTANCE;
    }

    /**
     * Debounced auto-save target; the activity check stops a late timer from saving once the
     * screen is finishing.
     */
    public static Unit autoSaveIfAttached(NoteEditorFragment2 e) {
        Activity activity = e.getActivity();
        if (activity == null || activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        e.setCallback(SaveReason.AUTO);
        return Unit.INSTANCE;
    }

    /**
     * Ignored until loaded is true. Example: after a load the first edit moves the version from 0
     * to 1; with savedVersion null, isOpen is true, so the marker shows and an auto-save is
     * scheduled 2000 ms later.
     */
    public final void onTextEdited(Editable editable) {
        if (loaded) {
            editVersion.incrementAndGet();
            if (updateChangedIndicator()) {
                debouncer.scheduleAfter(2000L);
            }
        }
    }

    // Default-argument form: with bit 0 of the mask set, focusing the editor is delayed.
    public static void toggleKeyboardDefault(NoteEditorFragment2 editor, boolean show, int mask, Object marker) {
        // Example: toggleKeyboardDefault(this, false, 1, null) ends up calling
        // toggleKeyboard(true), the delayed path.
        editor.toggleKeyboard((mask & 1) != 0 ? true : show);
    }

    /**
     * With true, it posts a call that runs the false branch 100 ms later; with false, it focuses
     * the editor and shows the keyboard at once. Both do nothing while the activity is finishing.
     */
    public final void toggleKeyboard(final boolean show) {
        if (this.isActivityFinishing()) {
            return;
        }
        if (show) {
            getEditText().postDelayed(() -> hideKeyboard(this), 100L);
            return;
        }
        getEditText().requestFocus();
        ViewExtensionsKt.showKeyboard$default(this.getEditText(), 0, 1, null);
    }

    /**
     * When the toggle shows, the editor gives up focus and hides the keyboard; when the toggle
     * hides, focus comes back through the 100 ms delayed path.
     */
    @Override
    public void onToggled(boolean shouldShow) {
        if (shouldShow) {
            getEditText().clearFocus();
            ViewExtensionsKt.hideKeyboard$default(getEditText(), 0, 1, null);
            return;
        }
        toggleKeyboardDefault(this, false, 1, null);
    }

    /** FileLoader2's clear: a new line at the start of the note, as insertNewLine makes. */
    @Override
    public void clear() {
        insertNewLine();
    }

    /**
     * The insert goes through the editable, so in a loaded note the text watcher counts it as an
     * edit. Moving the cursor back to the start is posted for the next animation frame.
     */
    public void insertNewLine() {
        final EditText view = getEditText();
        view.getEditableText().insert(0, "\n");
        view.postOnAnimation(() -> scrollToTopIfAttached(this));
    }

    /**
     * True when there are unsaved changes or when the load chain reports ready.
     */
    @Override
    public boolean isWritable() {
        return isOpen() || noteLoader.isReady();
    }

    /**
     * Resets all edit state for freshly loaded text. Old bindings and a pending auto-save are
     * dropped, the draft state is forgotten and the version returns to 0, so the note starts
     * unchanged. It then focuses the editor after the delay, rebinds per-file listeners and
     * records the load with the boot analyzer.
     */
    @Override
    public void onNoteLoaded(File file, String content, TextExtractor<File> textExtractor, Object token) {
        cancelPendingSave();
        this.debouncer.cancel();
        this.cacheState = null;
        getTitleText().setText(FilesKt.getNameWithoutExtension(file));
        this.loaded = false;
        getEditText().setText(content);
        View view = getEditText();
        view.setEnabled(true);
        this.editVersion.set(0);
        this.loaded = true;
        this.externallyChanged = false;
        this.savedVersion = null;
        updateChangedIndicator();
        toggleKeyboardDefault(this, false, 1, null);
        bindViewPack(file, content);
        BootAnalyzer analyzer = BootAnalyzer.INSTANCE;
        analyzer.addEvent(BootEvent.NOTE_LOADED);
        BootSession track = BootSession.NOTE;
        analyzer.submit(track);
        Initiator.INSTANCE.start(track);

        // FreshNoteResult comes only from the command path of resolveNoteSource; which toast
        // appears depends on whether the loaded text is empty.
        if (textExtractor instanceof FreshNoteResult) {
            int msg = content.length() == 0 ? ResourceIds10.savedMessage : ResourceIds10.savingMessage;
            ResourceToaster.showToast$default(AppContext2.get(), msg, null, 0, 6, null);
        }
    }

    @Override
    public int getVersion() {
        return editVersion.get();
    }

    /**
     * Tests for unsaved changes. Examples: version 0 gives false; version 3 with savedVersion 3
     * gives false; version 4 with savedVersion 3 gives true; version -1 with savedVersion null
     * gives true.
     */
    @Override
    public boolean isOpen() {
        if (this.externallyChanged) {
            return true;
        }
        if (editVersion.get() != 0) {
            int version = editVersion.get();
            Integer saved = this.savedVersion;
            if (saved == null || version != saved.intValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads any draft that saveStateTo wrote, attaches the edit watcher, then picks the file and
     * passes the draft and extractor to the load chain.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        CacheState state = savedInstanceState != null
                ? androidx.core.os.BundleCompat.getParcelable(savedInstanceState, "cache_state", CacheState.class)
                : null;
        this.cacheState = state;

        TextView view = getEditText();
        TextChangeWatcher watcher = new TextChangeWatcher();
        NoteEditorFragment2 editor = this;
        watcher.setAfterTextChangedCallback(editable -> forwardTextChange(editor, editable));
        view.addTextChangedListener(watcher);

        // A restored draft's file takes priority over the activity's file.
        Pair<File, TextExtractor<File>> source = resolveNoteSource(state);
        File file = source.getFirst();
        TextExtractor<File> extractor = source.getSecond();
        this.noteFile = file;
        this.noteLoader.restoreState(state, extractor, null);
    }

    /**
     * Shows content without touching loaded. A version of -1 with no saved version makes isOpen
     * true, so the note counts as changed. A non-null callback also sets externallyChanged, which
     * keeps isOpen true until a save result is recorded.
     */
    @Override
    public void onNoteOpened(File file, String content, TextExtractor<File> callback, Object extra) {
        cancelPendingSave();
        this.debouncer.cancel();
        this.cacheState = null;
        if (callback != null) {
            this.externallyChanged = true;
            this.updateChangedIndicator();
        }
        this.editVersion.set(-1);
        this.savedVersion = null;
        this.noteFile = file;
        this.getTitleText().setText(FilesKt.getNameWithoutExtension(file));
        this.getEditText().setText(content);
        this.getEditText().setEnabled(true);
        toggleKeyboardDefault(this, false, 1, null);
        this.bindViewPack(file, content);

        if (callback instanceof FreshNoteResult) {
            int toastId = (content.length() == 0) ? ResourceIds10.savedMessage : ResourceIds10.savingMessage;
            ResourceToaster.showToast$default(AppContext2.get(), toastId, null, 0, 6, null);
        }
    }

    /**
     * Looks up the registry for file, binds its text watcher and focus listener to the editor, and
     * stores both for cancelPendingSave. If the editor's id is an unused text id and the registry
     * holds a focus pack for it whose view id differs from the second argument, that pack is
     * applied to the focus listener.
     */
    private final void bindViewPack(File file, String viewId) {
        EditTextWatcherRegistry autoSave = EntryCache2.instance.get(file);
        this.pendingSave = autoSave.bindTextWatcher(getEditText());
        this.autoSaveHandle = autoSave.bindFocusListener(getEditText());
        final int editorId = getEditText().getId();
        if (autoSave.isUnusedTextId(editorId)) {
            EditTextWatcherRegistry.ViewPack savePack = autoSave.findFocusPack(editorId);
            if (savePack != null && !Intrinsics.areEqual(savePack.getViewId(), viewId)) {
                EditTextFocusListener focusWatcher = this.autoSaveHandle;
                if (focusWatcher != null) {
                    focusWatcher.applyPack(savePack);
                }
            }
        }
    }

    @Override
    public File getSource() {
        return noteFile;
    }

    /**
     * Chooses in this order: a restored draft's file; the activity's file if it is a regular file;
     * otherwise FileUtils.ensureFile on it when that returns non-null; then the latest listed
     * file. Only the latest-file path with activity command 1 attaches a FreshNoteResult, which
     * later picks the toast.
     */
    public final Pair<File, TextExtractor<File>> resolveNoteSource(CacheState state) {
        File file;
        if (state != null)
            return TuplesKt.to(state.getFile(), (TextExtractor<File>) null);
        FragmentActivity ctx = this.getActivity();
        NoteActivity noteActivity = ctx instanceof NoteActivity ? (NoteActivity) ctx : null;
        if ((file = noteActivity != null ? noteActivity.getFile() : null) != null) {
            if (file.isFile())
                return TuplesKt.to(file, (TextExtractor<File>) null);
            if (!file.isFile()) {
                File ensured = FileUtils.ensureFile(file, false);
                if (ensured != null)
                    return TuplesKt.to(ensured, (TextExtractor<File>) null);
            }
        }
        FragmentActivity ctx2 = this.getActivity();
        NoteActivity noteActivity2 = ctx2 instanceof NoteActivity ? (NoteActivity) ctx2 : null;
        Integer cmd = noteActivity2 != null ? noteActivity2.getAndClearCmd() : null;
        boolean fromCmd = cmd != null && cmd.intValue() == 1;
        if (fromCmd) {
            file = this.events().requireComponent(ItemSource2.class).list().findLatestFile();
            return TuplesKt.to(file, (TextExtractor<File>) new FreshNoteResult(file));
        }
        return TuplesKt.to(this.events().requireComponent(ItemSource2.class).list().findLatestFile(), (TextExtractor<File>) null);
    }

    /**
     * Returns null for anything but a CacheState. Otherwise it restores the draft text through the
     * draft store on the fragment's lifecycle scope while the card shows its loading popup.
     */
    @Override
    public JobLauncher<String> loadFromState(Parcelable state) {
        CacheState cached = state instanceof CacheState ? (CacheState) state : null;
        if (cached == null) {
            return null;
        }
        NoteDraftStore store = this.getCacheStore();
        UseCase<Unit, String> taskState = store.retrieve(cached);
        return FlowBuilder.createTask(taskState, LifecycleOwnerKt.getLifecycleScope(this)).wrap(this.getCard().showLoadingPopup());
    }

    /**
     * Reads the file as text on the lifecycle scope while the card shows its loading popup.
     */
    @Override
    public JobLauncher<String> readNoteText(File file) {
        return FlowBuilder.createTask(TaskExtKt.simplify(new ReadTextTask(), new ReadTextTask.Params(file, null)),
                LifecycleOwnerKt.getLifecycleScope(this)).wrap(getCard().showLoadingPopup());
    }

    /**
     * Writes content to file on the lifecycle scope, with the task wrapped by the content holder
     * built around the saving progress bar.
     */
    @Override
    public JobLauncher<Unit> writeNote(File file, String content) {
        return FlowBuilder.createTask(TaskExtKt.simplify(new WriteTextTask().setContent("Note"), new WriteTextTask.Params(file, content, null)),
                LifecycleOwnerKt.getLifecycleScope(this)).wrap(getContentHolder());
    }

    /**
     * Skips any binding that is already null, so it can run before bindViewPack has bound
     * anything.
     */
    private final void cancelPendingSave() {
        ValidatingTextWatcher watcher = this.pendingSave;
        if (watcher != null) {
            watcher.detach();
        }
        EditTextFocusListener handle = this.autoSaveHandle;
        if (handle != null) {
            handle.detach();
        }
        this.pendingSave = null;
        this.autoSaveHandle = null;
    }

    /**
     * Clears every draft entry in the store, if a store was created, and drops the current draft
     * state.
     */
    public final void releaseCache() {
        NoteDraftStore cacheStore = this.cacheStore;
        if (cacheStore != null) {
            cacheStore.clearAll();
        }
        this.cacheState = null;
    }

    /**
     * Creates the draft store on first use and keeps it for later calls.
     */
    private final NoteDraftStore getCacheStore() {
        NoteDraftStore cacheStore = this.cacheStore;
        if (cacheStore != null) {
            return cacheStore;
        }
        return this.cacheStore = new NoteDraftStore();
    }

    /**
     * Shows the changed marker (visibility 0 is VISIBLE) when isOpen is true, else sets it
     * INVISIBLE, touching the view only when the value differs. Returns isOpen so callers can
     * decide whether to schedule a save.
     */
    public final boolean updateChangedIndicator() {
        boolean visible = isOpen();
        int visibility = visible ? 0 : View.INVISIBLE;
        if (this.getChangedView().getVisibility() != visibility) {
            this.getChangedView().setVisibility(visibility);
        }
        return visible;
    }

    public static final Unit forwardTextChange(NoteEditorFragment2 editor, Editable editable) {
        editor.onTextEdited(editable);
        return Unit.INSTANCE;
    }

    /**
     * Switching to the file already shown is ignored. Otherwise the editor is disabled;
     * onNoteLoaded, onNoteOpened, onContentSaved and onLoadFailed each enable it again.
     */
    @Override
    public void writeTo(File file, TextExtractor<File> hh) {
        File current = this.noteFile;
        if (FileUtils.isSameFile(file, current)) {
            return;
        }
        this.getEditText().setEnabled(false);
        this.noteLoader.observe(file, hh, null);
    }

    /**
     * Moves to the latest listed file with empty content and no callback, unless that file is
     * already shown. Because externallyChanged is cleared first, only the -1 version set by
     * onNoteOpened marks it as changed.
     */
    @Override
    public void close() {
        File current = this.events().requireComponent(ItemSource2.class).list().findLatestFile();
        File file = this.noteFile;
        if (FileUtils.isSameFile(current, file)) {
            return;
        }
        this.noteFile = current;
        this.externallyChanged = false;
        this.onNoteOpened(current, "", null, null);
    }

    /**
     * Completes the hand-off from openEditorFor: once this screen stops, its activity is finished.
     */
    @Override
    public void onStopped() {
        super.onStopped();
        if (leavingForEditor) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Puts draft content back into the editor. Bindings, the pending auto-save and the draft store
     * are dropped, and externallyChanged is set so the text counts as unsaved.
     */
    @Override
    public void onContentSaved(String content, Object extra) {
        debouncer.cancel();
        cancelPendingSave();
        releaseCache();

        getTitleText().setText(FilesKt.getNameWithoutExtension(noteFile));
        getEditText().setText(content);
        getEditText().setEnabled(true);
        loaded = true;
        externallyChanged = true;
        savedVersion = null;
        // Since externallyChanged is true, updateChangedIndicator returns true here, so an
        // auto-save is scheduled every time.
        if (updateChangedIndicator()) {
            DelayedHandler.scheduleAfterWithDefaults(debouncer, 0L, 1, null);
        }
        toggleKeyboardDefault(this, false, 1, null);
        bindViewPack(noteFile, content);
    }

    @Override
    public void onResumeOnce() {
        super.onResumeOnce();
        scheduleShowPopup(this, getTitleText());
    }

    /**
     * Posts the help popup 500 ms after the view is anchored, unless the token transformer is
     * disabled. The activity is checked again when the delay ends, because it may be finishing by
     * then.
     */
    public final void scheduleShowPopup(NoteEditorFragment2 editor, View anchor) {
        if (TokenTransformer.getTransformer().isDisabled()) return;
        anchor.postDelayed(() -> {
            FragmentActivity activity = editor.getActivity();
            if (activity != null && !activity.isFinishing()) showHelpPopup(editor, anchor, activity);
        }, 500L);
    }

    /**
     * Cancels the pending auto-save and saves at once with SaveReason.NEW when there are unsaved
     * changes. It skips this while the Dismissable component is showing or the activity is
     * finishing.
     */
    @Override
    public void onPaused() {
        super.onPaused();
        debouncer.cancel();
        if (events().requireComponent(Dismissable.class).isShowing() || isActivityFinishing()) return;

        if (isOpen()) {
            setCallback(SaveReason.NEW);
            return;
        }
    }

    /**
     * Writes a draft to the bundle under cache_state, the key onRestoreState reads. It uses the
     * current draft state if there is one, else a new entry of the file and text when there are
     * unsaved changes, and writes nothing when the note is unchanged.
     */
    @Override
    public void saveStateTo(Bundle bundle) {
        super.saveStateTo(bundle);
        CacheState state = this.cacheState;
        if (state != null) {
            bundle.putParcelable("cache_state", state);
            return;
        }
        if (!this.isOpen()) {
            return;
        }
        NoteDraftStore store = this.getCacheStore();
        bundle.putParcelable("cache_state", store.createEntry(this.noteFile, this.getContent()));
    }

    /**
     * Handles a save result. EXIT and EDITOR results whose version still equals editVersion are
     * consumed by their handlers; any other result is recorded. Example: a save sent at version 3
     * that returns after typing reached 4 sets savedVersion to 3, and isOpen stays true because 4
     * differs.
     */
    @Override
    public void onActionResult(File file, int version, Object reason) {
        if (handleExitCommand(version, reason)) {
            return;
        }
        if (openEditorFor(file, version, reason)) {
            return;
        }
        this.externallyChanged = false;
        this.savedVersion = version;
        updateChangedIndicator();
        events().forEachComponent(TransferListener.class, writer -> dispatchLoadResult(file, reason, writer));
    }

    /**
     * Acts only on SaveReason.EDITOR with no edits since the save began, and returns true without
     * action when the fragment has no activity. Otherwise it records the snapshot, detaches
     * bindings, empties the content view and starts the editor; leavingForEditor then makes
     * onStopped finish this activity.
     */
    public final boolean openEditorFor(File file, int version, Object reason) {
        if (reason != SaveReason.EDITOR) {
            return false;
        }
        if (version != editVersion.get()) {
            return false;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return true;
        }
        saveNoteNow();
        cancelPendingSave();

        ViewGroup contentView = Layouts.findContentView(activity);
        if (contentView != null) {
            contentView.removeAllViews();
        }
        leavingForEditor = true;

        EditorActivity.Companion.startEditorFromFile(this, file, null);
        return true;
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        debouncer.cancel();
        cancelPendingSave();
    }

    /**
     * Acts only on SaveReason.EXIT with a matching version: it finishes the activity, records the
     * snapshot and shows the exit message.
     */
    public final boolean handleExitCommand(int result, Object source) {
        if (source != SaveReason.EXIT)
            return false;
        if (result != this.editVersion.get())
            return false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        saveNoteNow();
        ResourceToaster.showToast$default(AppContext2.get(), ResourceIds10.exitMessage, null, 0, 6, null);
        return true;
    }

    /**
     * Records the snapshot for the file shown, with the current text and place 0.
     */
    public boolean saveNoteNow() {
        File file = this.noteFile;
        String editTextValue = this.getEditText().getText().toString();
        return saveNoteNow(file, editTextValue, 0);
    }

    /**
     * Records file as the last edit with its text and the place edited; the editor's data part
     * records its saves so.
     */
    public static boolean saveNoteNow(File file, String editTextValue, int textIndex) {
        CharSequence displayName = FilesKt.getNameWithoutExtension(file);
        CharSequence canonical = FileUtils.getCanonicalPathOf(file);

        // A file whose name without extension or canonical path is empty records nothing, and the
        // method returns false.
        if (displayName.length() == 0 || canonical.length() == 0) {
            return false;
        }
        AppDb instance = AppDb.instance;
        FlowBuilder.runInBackground(instance.getSnapshotDao().insertSnapshot(file, textIndex));
        // The start opens it again when the settings ask for the text last edited.
        MmkvConfigStore.getImportValue().setLastEditedFile(canonical.toString());

        // Empty text still records the snapshot and the last-edited path, but skips the page count
        // and the preview cache.
        if (editTextValue.length() > 0) {
            SnapshotWriter.SnapshotBuilder batch = new SnapshotWriter.SnapshotBuilder();
            batch.add(file, editTextValue);

            FlowBuilder.runInBackground(instance.getCountDao().queryPages(batch));

            PreviewTextCache.INSTANCE.put(file, editTextValue, true);
        }
        return true;
    }

    /**
     * Enables the editor again after writeTo disabled it, and shows the failure toast with the
     * exception.
     */
    @Override
    public void onLoadFailed(DataException ex, Object token) {
        getEditText().setEnabled(true);
        ResourceToaster.showToast$default(AppContext2.get(), StringIds.operationFailed, ex, 0, 4, null);
    }

    /**
     * Every save passes through here. The global disableSave flag drops each save silently, and a
     * ready load chain shows the read-only message instead; otherwise the reason is emitted to the
     * chain.
     */
    @Override
    public void setCallback(SaveReason saveReason) {
        if (Companion.isDisableSave()) return;

        if (this.noteLoader.isReady()) {
            ResourceToaster.showToast$default(AppContext2.get(), ResourceIds10.readOnlyMessage, null, 0, 6, null);
            return;
        }
        this.noteLoader.emit(saveReason);
    }

    /**
     * Holds the shared settings; delegates lists the two flag properties, and isDisableSave reads
     * disableSaveState through the second entry.
     */
    public static final class EditorSettings {
        public static final KProperty<Object>[] delegates = new KProperty[]{
                new PropertyReference1Impl(NoteEditorFragment2.EditorSettings.class, "longSaveDelay", "getLongSaveDelay()Z", 0),
                new PropertyReference1Impl(NoteEditorFragment2.EditorSettings.class, "disableSave", "getDisableSave()Z", 0)};

        public EditorSettings(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDisableSave() {
            return (Boolean) getDisableSaveState().getValue(this, delegates[1]);
        }

        public EditorSettings() {
        }
    }

    @Override
    public String getContent() {
        return this.getEditText().getText().toString();
    }

    /**
     * Starts an auto-save only when there are unsaved changes and the chain is not read-only.
     */
    @Override
    public void flush() {
        if (isOpen() && !noteLoader.isReady()) {
            setCallback(SaveReason.AUTO);
        }
    }

    @Override
    public void onFileDeleted(File file, Object token) {
        ContentLoader.super.onFileDeleted(file, token);
    }

    /**
     * After the default handling, records a snapshot only when a save result has already set
     * savedVersion.
     */
    @Override
    public void onNoteWritten(File file, String content, TextExtractor<File> hh, Object token) {
        ContentLoader.super.onNoteWritten(file, content, hh, token);
        if (savedVersion != null) {
            saveNoteNow();
        }
    }

    static {
        // Both flags start false.
        Boolean initial = Boolean.FALSE;
        longSaveDelayState = new ValueHolder4<>(initial);
        disableSaveState = new ValueHolder4<>(initial);
    }

    public static final ValueHolder4 getDisableSaveState() {
        return disableSaveState;
    }

    /**
     * The order must match the getters' indexes: 0 title, 1 edit text, 2 card, 3 changed marker, 4
     * saving bar.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{new PropertyReference1Impl(NoteEditorFragment2.class, "titleText", "getTitleText()Landroid/widget/TextView;", 0), new PropertyReference1Impl(NoteEditorFragment2.class, "editText", "getEditText()Landroid/widget/EditText;", 0), new PropertyReference1Impl(NoteEditorFragment2.class, "card", "getCard()Lcore/kit/widget/state/StateCardView;", 0), new PropertyReference1Impl(NoteEditorFragment2.class, "changedView", "getChangedView()Landroid/view/View;", 0), new PropertyReference1Impl(NoteEditorFragment2.class, "savingProgressbar", "getSavingProgressbar()Landroid/view/View;", 0)};
    /**
     * Instance that setCallback uses to check the disableSave flag.
     */
    public static final NoteEditorFragment2.EditorSettings Companion = new NoteEditorFragment2.EditorSettings(null);
    public static final ValueHolder4<Boolean> longSaveDelayState;
    public static final ValueHolder4<Boolean> disableSaveState;
}
