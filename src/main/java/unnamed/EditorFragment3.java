/*
 * Drives the main text editor screen. It binds the state layout, editor view and container lazily
 * and wires them in onRestoreState. The editor content stays hidden behind the state layout until
 * onBlockingKeyRemoved has removed every blocking key. When the last key goes, content is shown,
 * readyAt is stamped and every EditorReadyListener component is notified. Fling,
 * configuration-change and whole-text-replace times are recorded so that getLabel can name a
 * reason to hold back cursor placement or focusing for a short window, or return null.
 * Collaborators such as Showable and FileOpener are looked up through events() by type at each use
 * rather than kept in fields.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import core.kit.arch.base.CoreActivity;
import core.kit.widget.state.StateLayout;
import core.writer.Initiator;
import core.writer.widget.editor.FlatEditorRecyclerScrollView;
import unnamed.ShowableDialog.FileOpener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class EditorFragment3 extends BaseLayoutDelegate implements EditorEventsProvider, TransferListener, ConfigurationListener, Labeled3, BackPressHandler, KeyDispatcher.BackListener, FileOpener {
    /**
     * The editor's own filters, captured on the first setupTextFilters run; the newline filter is
     * appended after them.
     */
    public InputFilter[] defaultFilters;
    /**
     * Non-null once filters are installed, which makes later setupTextFilters calls return early.
     */
    public NewlineInputFilter filterHandler;
    /**
     * Stays -1 until the last blocking key is removed; isReady and getLabel compare against it.
     */
    public long readyAt = -1L;

    /**
     * Property keys for the lazy view delegates. Index 0 is read by getStateLayout20, 1 by
     * getEditorView2 and 2 by getMainEditorContainer3, so this order must match those getters.
     */
    public static final KProperty<Object>[] viewProperties = new KProperty[]{new PropertyReference1Impl(EditorFragment3.class, "stateLayout",
            "getStateLayout()Lcore/kit/widget/state/StateLayout;", 0),
            new PropertyReference1Impl(EditorFragment3.class, "editorView", "getEditorView()Lcore/writer/widget/editor/FlatEditorRecyclerScrollView;", 0),
            new PropertyReference1Impl(EditorFragment3.class, "mainEditorContainer", "getMainEditorContainer()Landroid/view/ViewGroup;", 0)};

    public final LazyView containerProp = ViewBinder2.bindDefault(this, ResourceIds11.mainEditorContainer, null, 2, null);

    public final LazyView stateLayoutProp = ViewBinder2.bindDefault(this, ResourceIds11.stateLayout, null, 2, null);

    public final int layoutRes = LayoutIds.editorFragment;

    /**
     * When the editor view is bound, onEditorViewBound applies this fragment as its view style.
     */
    public final LazyView editorViewProp = bind(ResourceIds11.editorView, view -> onEditorViewBound(this, (FlatEditorRecyclerScrollView) view));

    /**
     * Stamped by the text watcher when the whole text is swapped; getLabel blocks for 500 ms after
     * it. While it is -1, elapsed time minus -1 exceeds 500 ms except just after boot.
     */
    public long textReplacedAt = -1L;

    /**
     * Set by every fling and cleared when scrolling goes idle; getLabel checks fling timing only
     * while it is true.
     */
    public boolean cursorBlocked;

    /**
     * Time of the fling that hid the Showable; while it is non-null, hideMenuOnCursorMove does not
     * hide again.
     */
    public Long flingTime;

    /**
     * One-shot flag, consumed by the first getLabel call after a fling that hid the Showable.
     */
    public boolean flingPending;

    /**
     * Starts with every BlockingKey entry and shrinks with each removal. It becomes null once
     * empty, after which isAllowed returns true for every key.
     */
    public Set<EditorEventsProvider.BlockingKey> blockingKeys = CollectionsKt.toMutableSet(EditorEventsProvider.BlockingKey.getEntries());

    /**
     * While this is -1, getLabel's 1000 ms window stays shut, because elapsed time since boot
     * minus -1 exceeds 1000 except in the first second after boot.
     */
    public long configChangedAt = -1L;

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public void onFileDownloaded(File file) {
        TransferListener.super.onFileDownloaded(file);
    }

    private final StateLayout getStateLayout20() {
        return (StateLayout) stateLayoutProp.getValue(this, viewProperties[0]);
    }

    @Override
    public EditorScreen getScreen() {
        return getEditorView2();
    }

    @Override
    public void onRestoreState(Bundle saved) {
        super.onRestoreState(saved);
        CoreActivity activity = requireBaseActivity();
        getStateLayout20().retry();
        setupTextFilters();
        getEditorView2().setOnFlingListener(new FlingListener());
        // When scrolling settles, the fling flags are cleared so a later fling can hide the
        // Showable again.
        getEditorView2().addScrollIdleListener(() -> resetFlingState(this));
        addTextChangeListener();
        int orientation = DeviceInfo2.getOrientation(activity);
        int keyboardMargin = events().requireComponent(Showable.class).getRecordedKeyboardMargin(orientation);
        boolean isShowing = events().requireComponent(Showable.class).isShowing();
        getEditorView2().getViewOpt().adjustBottomMask(orientation, keyboardMargin, isShowing, true);
        getEditorView2().getTitle().setOnClickListener(view -> onTitleClick(this, view));
        setKeepScreenOn(MmkvConfigStore.getImportValue().isKeepScreenOn());
        activity.getConfigDispatcher().addItem(this);
        activity.getKeyDispatcher().register(this, 1L);
        Analytics.INSTANCE.getPortrait().attachTo(getEditorView2());
        getMainEditorContainer3().setOnClickListener(view -> onCursorClick(this, view));
        // The result of enabling a hardware layer on the editor is logged as a crash-handler
        // event.
        boolean enableHardwareLayer = HardwareLayerUtil.enableHardwareLayer(getEditorView2());
        CrashHandler.INSTANCE.logEvent(LogEvent.SOFT_LAYER, enableHardwareLayer);
        getEditorView2().getViewOpt().setMode(MmkvConfigStore.getImportValue().getOptions());
        getEditorView2().getTextOpt().disableSuggestions();
        getEditorView2().getTextOpt().disableAutofill();
        getEditorView2().getTextOpt().disableTextClassifier();
    }

    @Override
    public void onStop() {
        super.onStop();
        getEditorView2().getViewOpt().reset();
    }

    @Override
    public void onStart() {
        TransferListener.super.onStart();
    }

    @Override
    public boolean onBackPressed() {
         // With a selection, back collapses it to its start and consumes the press; otherwise
         // returning false lets other back handlers act.
         TextSelectionController cursor =getEditorView2().getCursorOpt();
         if (cursor.hasSelection()) {
            cursor.setCursor(cursor.getSelectionStart(),false);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void setKeepScreenOn(boolean keepOn) {
        // Does nothing when the delegate has no activity or the activity has no window.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                if (keepOn) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        }
    }

    @Override
    public boolean isAllowed(EditorEventsProvider.BlockingKey key) {
        // A null set means the editor has finished loading, so every key is allowed.
        key.getClass();
        Set<EditorEventsProvider.BlockingKey> blockingKeys = this.blockingKeys;
        if (blockingKeys == null) return true;
        return !blockingKeys.contains(key);
    }

    /**
     * Marks the cursor blocked on every fling and may hide the Showable; returning false leaves
     * the fling to RecyclerView's default handling.
     */
    public final class FlingListener extends RecyclerView.OnFlingListener {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            cursorBlocked = true;
            hideMenuOnCursorMove(velocityY);
            return false;
        }
    }
    @Override
    public String getLabel() {
        // Checks run in priority order and the first match wins; null means nothing blocks.
        // Example: ready at 10000 ms and asked at 10150 ms returns the startup block, since 150 is
        // within 200.
        if (!(readyAt > 0 && isReady())) {
            return "Editor is not even ready";
        }
        long start = readyAt;
        long current = SystemClock.elapsedRealtime();
        if (current - start <= 200) {
            return "Block focusing once for beginning";
        }
        if (cursorBlocked) {
            // The pending flag makes this block fire exactly once; later calls fall back to the
            // 200 ms window measured from flingTime.
            if (flingPending) {
                flingPending = false;
                return "Block cursor once due to fling";
            } else {
                if (flingTime != null && current - flingTime <= 200) {
                    return "Block cursor in 200 milliseconds due to fling";
                }
            }
        }

        if (current - configChangedAt <= 1000) {
            return "Configuration changed";
        }

        if (current - textReplacedAt <= 500) {
            return "Full text replaced";
        }

        return null;
    }
    @Override
    public boolean isReady() {
        // Requires both the readiness stamp and the state layout showing its content.
        return readyAt != -1 && getStateLayout20().isContentShown();
    }
    @Override
    public void onConfigurationChanged(Configuration config) {
        config.getClass();
        // Stamped for getLabel, which reports a configuration change for 1000 ms afterwards.
        configChangedAt = SystemClock.elapsedRealtime();
    }
    @Override
    public void setupTextFilters() {
        // Skips when filtering is off in settings or the filter is already installed. Otherwise
        // the editor's current filters (an empty array when it has none) are cached once, and the
        // editor is given those filters plus a NewlineInputFilter at the end.
        if (!MmkvConfigStore.getImportValue().isFilterEnabled() || filterHandler != null) return;
        ArrayList list = new ArrayList();
        InputFilter[] inputFilterArr = defaultFilters;
        if (inputFilterArr == null) {
            inputFilterArr = getEditorView2().getTextOpt().getFilters2();
            if (inputFilterArr == null) {
                inputFilterArr = new InputFilter[0];
            }
            defaultFilters = inputFilterArr;
        }
        CollectionUtils.addAllArray(list, inputFilterArr);
        final NewlineInputFilter editorFilter = new NewlineInputFilter(getEditorView2());
        list.add(editorFilter);
        filterHandler = editorFilter;

        EditTextController textOptions = getEditorView2().getTextOpt();
        InputFilter[] filters = (InputFilter[]) list.toArray(new InputFilter[0]);
        textOptions.setFilters2(Arrays.copyOf(filters, filters.length));
    }
    @Override
    public void onProgress(int percent, TransferProgress progress) {
        TransferListener.super.onProgress(percent, progress);
    }

    public static Unit onEditorViewBound(EditorFragment3 fragment, FlatEditorRecyclerScrollView view) {
        view.getViewOpt().setStyle(fragment);
        return Unit.INSTANCE;
    }

    /**
     * Clears all fling state so that both hideMenuOnCursorMove and getLabel start afresh once
     * scrolling stops.
     */
    public static Unit resetFlingState(EditorFragment3 fragment) {
        fragment.cursorBlocked = false;
        fragment.flingTime = null;
        fragment.flingPending = false;
        return Unit.INSTANCE;
    }

    public static Unit notifyEditorReady(EditorReadyListener listener) {
        listener.onEditorReady();
        return Unit.INSTANCE;
    }

    /** A tap on the title opens the file drawer on the folder of the text being edited. */
    public static void onTitleClick(EditorFragment3 fragment, View view) {
        File source = fragment.events().requireComponent(FileSource3.class).getSource();
        fragment.events().requireComponent(FileOpener.class).openFile(source);
    }

    /** Opens the file drawer, whose page lists the folder of the text being edited. */
    @Override
    public void openFile(File file) {
        events().requireComponent(ShowableDialog.class).show();
    }

    /**
     * Tapping the main container moves the cursor to position 0 and shows the Showable component.
     */
    public static void onCursorClick(EditorFragment3 fragment, View view) {
        TextSelectionController.setCursor$default(fragment.getEditorView2().getCursorOpt(), 0, false, 2, null);
        Showable.show$default(fragment.events().requireComponent(Showable.class), false, 1, null);
    }

    public final FlatEditorRecyclerScrollView getEditorView2() {
        return (FlatEditorRecyclerScrollView) editorViewProp.getValue(this, viewProperties[1]);
    }

    public final ViewGroup getMainEditorContainer3() {
        return (ViewGroup) containerProp.getValue(this, viewProperties[2]);
    }

    @Override
    public void onFinish() {
        TransferListener.super.onFinish();
    }
    @Override
    public void onCancel() {
        TransferListener.super.onCancel();
    }
    @Override
    public void onFileSaved(File file) { TransferListener.super.onFileSaved(file);
    }

    /**
     * Installs a watcher only when the word-counter mode setting is valid. The watcher stamps
     * textReplacedAt when a change starts at 0 and replaces exactly the current length with the
     * same number of characters. Example: 120 characters replaced by 120 stamps it; 120 replaced
     * by 90 does not.
     */
    public final void addTextChangeListener() {
        // The full-replace scroll block setting (EditorSettings' fullReplaceScrollBlock as a flag).
        if (!MmkvConfigStore.getImportValue().isWordCounterModeValid()) {
            return;
        }
        getEditorView2().getTextOpt().addWatcher(new ObservableTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                s.getClass();
                super.beforeTextChanged(s, start, count, after);
                // Only a change that begins at index 0 and removes something can cover the whole
                // text.
                if (start != 0 || count <= 0) {
                    return;
                }
                // the whole text is being replaced
                if (count == EditorFragment3.this.getEditorView2().getTextOpt().getLength() && count == after) {
                    EditorFragment3.this.textReplacedAt = SystemClock.elapsedRealtime();
                }
            }
        });
    }

    public final void hideMenuOnCursorMove(int velocityY) {
        // Ignores negative vertical velocity, a disabled scroll-hide setting and an active
        // selection.
        if (velocityY < 0 || !MmkvConfigStore.getImportValue().isScrollHideKeyboardEnabled() || getEditorView2().getCursorOpt().hasSelection()) {
            return;
        }
        Showable showable = events().requireComponent(Showable.class);
        // Hides only while the Showable is visible and no fling has hidden it since the last idle.
        // The time stamp and the pending flag feed getLabel's fling checks.
        if (showable.isShowing() && this.flingTime == null) {
            flingPending = true;
            this.flingTime = Long.valueOf(SystemClock.elapsedRealtime());
            showable.hide();
        }
    }

    @Override
    public void onBlockingKeyRemoved(EditorEventsProvider.BlockingKey key) {
        key.getClass();
        Set<EditorEventsProvider.BlockingKey> keys = this.blockingKeys;
        if (keys == null) {
            return;
        }
        keys.remove(key);
        if (keys.isEmpty()) {
            Set<EditorEventsProvider.BlockingKey> keysToClear = this.blockingKeys;
            if (keysToClear != null) {
                keysToClear.clear();
            }
            this.blockingKeys = null;
            // Showing content and stamping readyAt together make isReady true. Readiness is then
            // reported to boot tracking, the Initiator is started for the editor session, and
            // every registered EditorReadyListener is told.
            getStateLayout20().showContent();
            getEditorView2().getViewOpt().isEnabled3();
            this.readyAt = SystemClock.elapsedRealtime();
            getActivity();
            BootAnalyzer.INSTANCE.addEvent(BootEvent.EDITOR_LOADED);
            BootAnalyzer.INSTANCE.submit(BootSession.EDITOR);
            Initiator.INSTANCE.start(BootSession.EDITOR);

            events().forEachComponent(EditorReadyListener.class, EditorFragment3::notifyEditorReady);
            return;
        }
    }
}
