/*
 * Loads the storyline kept in the current book and acts on it: loading it into StorylineState,
 * watching its directory, creating, deleting and exporting it, and opening save, picker and share
 * dialogs. currentEntry is the shared state: refresh sets it through onSourceLoaded, deletion
 * clears it, and save, close and refresh2 do nothing while it is null. Background work runs as
 * FlowBuilder tasks bound to the fragment's lifecycle scope, whose callbacks toast a result and
 * often call refresh again. The presenter's events are observed once, from the first onStart, and
 * each event triggers refresh.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import core.writer.activity.read.ReadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ExportFragment2 extends BaseFragment3 implements StorylineOrderable, BookProvider {
    /**
     * Null until a load succeeds and again after a delete; save, close and refresh2 return early
     * while null, and refresh compares it with the configured name.
     */
    public Storyline currentEntry;
    /**
     * Watches the loaded storyline's directory; its events are observed in onStart and each one
     * triggers refresh.
     */
    public DirectoryWatcher presenter;
    /**
     * Stops a second observer being added when onStart runs again after the fragment is stopped
     * and restarted.
     */
    private boolean eventsObserved;

    public ExportFragment2() {
        presenter = new ObservableTask();
    }

    /**
     * Static setter used from the delete callback; null marks nothing as loaded.
     */
    public static final void setCurrentItem(ExportFragment2 this$0, Storyline storyline) {
        this$0.currentEntry = storyline;
    }

    /**
     * Wraps the one exported file in a StorylineCategory named after the storyline and shows a
     * file picker over it.
     */
    public static final void showShareDialog(final Storyline storyline, final ExportFragment2 this$0, File file) {
        StorylineCategory category = new StorylineCategory(storyline.getName(), storyline.getDir(),
                FileUtils.getCanonicalPathOf(storyline.getDir()), 0, CollectionsKt.arrayListOf(new File[]{file}));
        FilePickerFragment fragment = new FilePickerFragment();
        // Merge into existing arguments, or set them while the fragment is still detached
        Bundle bundle = category.toBundle();
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            arguments.putAll(bundle);
        } else if (!fragment.isAdded() && !fragment.isStateSaved()) {
            fragment.setArguments(bundle);
        }
        DialogLauncher.withAutoOpen(fragment)
                .show(this$0.getActivity());
    }

    /**
     * Deletes the storyline file after a confirm dialog. Refused in BOOK_STORYLINE mode and when
     * the file is missing, not a regular file, or zero bytes long.
     */
    @Override
    public void clearSelection() {
        if (ViewModels.obtainViewModel(this).isMode(FeatureMode.BOOK_STORYLINE)) {
            ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.unavailableInStorylineMode, null, 0, 6, null);
            return;
        }
        File file = StorylineOrderable.getStorylineFile(this, null, 1, null);
        if (file == null || !file.isFile() || file.length() <= 0L) {
            ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.noStorylineFile, null, 0, 6, null);
            return;
        }
        DeleteDialogFragment deleteDialogFragment = DeleteDialogFragment.Companion.newInstance(file);
        deleteDialogFragment.setMessage(ResolveResourceHint.getCurrentResources().getString(StringIds.deleteStorylineConfirm));
        deleteDialogFragment.setOnConfirm(new ResultCallback9<Unit>() {
            @Override
            public void onError(Throwable throwable) {
                // Failure keeps the default handling and adds a toast; onComplete and onStart only
                // delegate.
                ResultCallback9.super.onError(throwable);
                ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.deleteFailed, null, 0, 6, null);
            }

            @Override
            public void onComplete(Outcome4 outcome) {
                ResultCallback9.super.onComplete(outcome);
            }

            @Override
            public void onStart() {
                ResultCallback9.super.onStart();
            }

            @Override
            public void onSuccess(Unit result) {
                ResultCallback9.super.onSuccess(result);
                // Clearing currentEntry first keeps refresh from returning early on the now
                // deleted entry, so it reloads from disk.
                ExportFragment2.setCurrentItem(ExportFragment2.this, null);
                ExportFragment2.this.refresh();
                ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.deleteSucceeded, null, 0, 6, null);
            }
        }).show(this.getActivity());
    }

    /**
     * Registers the loaded storyline's directory with TempDirectoryHolder and finishes the host
     * activity, if any; nothing happens with no loaded entry.
     */
    @Override
    public void refresh2() {
        Storyline storyline = this.currentEntry;
        if (storyline == null) return;
        TempDirectoryHolder.companion.register(storyline.getDir());
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Shows a save-destination picker over the storyline's directories; the chosen file goes to
     * maybeShareFile, which may open the share dialog.
     */
    @Override
    public void save() {
        Storyline data = this.currentEntry;
        if (data == null) return;
        List dirs = data.getDirs();
        StorylineCategory storylineCategory = new StorylineCategory(data.getName(), data.getDir(),
                FileUtils.getCanonicalPathOf(data.getDir()), 0,
                dirs instanceof ArrayList ? (ArrayList<File>) dirs : new ArrayList<File>(dirs));
        SaveDestinationFragment saveDestinationFragment = new SaveDestinationFragment();
        Bundle bundle = storylineCategory.toBundle();
        Bundle arguments = saveDestinationFragment.getArguments();
        if (arguments != null) {
            arguments.putAll(bundle);
        } else if (!saveDestinationFragment.isAdded() && !saveDestinationFragment.isStateSaved()) {
            saveDestinationFragment.setArguments(bundle);
        }
        DialogLauncher.withSkipAutoOpen(DialogLauncher.withAutoOpen(saveDestinationFragment))
                .onResult(result -> ExportFragment2.maybeShareFile(data, this, (File) result))
                .show(getActivity());
    }

    /**
     * Names the output file after the storyline directory plus the export format's extension,
     * lowercased and dot-prefixed, inside that directory. If the format prints as TXT, directory
     * Novel gives Novel/Novel.txt; a name already ending in .txt is not extended again, but the
     * check is case-sensitive, so Novel.TXT becomes Novel.TXT.txt. Null input gives null.
     */
    @Override
    public File getStorylineOrder(File storyline) {
        if (storyline == null) {
            return null;
        }
        String format = MmkvConfigStore.getExportSettings().getFormat().toString();
        String fName = storyline.getName();
        String fExt = format.toLowerCase(Locale.ROOT);
        if (!StringsKt.startsWith(fExt, ".", false)) {
            fExt = '.' + fExt;
        }
        if (!StringsKt.endsWith(fName, fExt, false)) {
            fName = fName + fExt;
        }
        return new File(storyline, fName);
    }

    @Override
    public void undo() {
        if (ViewModels.obtainViewModel(this).isMode(FeatureMode.BOOK_STORYLINE)) {
            ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.unavailableInStorylineMode, null, 0, 6, null);
            return;
        }
        File storyline = this.getDefaultStorylineFile();
        if (storyline == null) {
            return;
        }
        String[] strArr;
        // True when the path is not a file and is either not a directory, unlistable (list returns
        // null) or an empty directory; so a missing path or an empty folder gets created, while a
        // folder with any entry falls to the exists branch.
        if (!storyline.isFile() && ((!storyline.isDirectory() || (strArr = storyline.list()) == null) ? true : strArr.length == 0)) {
            FileExporter exporter = new FileExporter();
            // Runs FileExporter on the path behind a loading dialog; success and failure both
            // toast and then refresh.
            FlowBuilder.start(TaskExtKt.simplify(exporter, storyline), LifecycleScopes.getLifecycleScope(this), null, 2, null)
                    .withLoader(LoadingDialog.companion.of(this))
                    .onSuccess(value -> ExportFragment2.onSaveSuccess(this, (Unit) value))
                    .onFailure(value -> ExportFragment2.onRefreshFailure(this, (Throwable) value))
                    .launch();
            return;
        }
        // An existing storyline is not overwritten; refresh2 then acts on the loaded entry, if
        // there is one.
        ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.storylineExists, null, 0, 6, null);
        refresh2();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches the presenter on every start, while the events observer below is added only
        // once.
        DirectoryWatcher.attach(this.presenter, this, null, 2, null);
        if (!eventsObserved) {
            eventsObserved = true;
            LiveDataBinder.observe(this.presenter.getEvents().asLiveData(), this,
                    value -> ExportFragment2.onRefreshResult(this, (CountedTask) value));
        }
    }

    @Override
    public void onResumeListeners() {
        super.onResumeListeners();
        StorylineState storylineState = (StorylineState) this.events().getState(StorylineState.class);
        // Each resume makes this fragment the state view's refreshable target.
        storylineState.getStateView().setRefreshable(this);
    }

    /**
     * Rewrites the storyline file as header, a blank line and the hint, then each Plot heading
     * with blank lines between; other items are skipped. Plots A and B give header, hint, A and B
     * joined by blank lines. Nothing happens when getStorylineFile gives null.
     */
    @Override
    public void setItems(List<? extends Object> items) {
        File file = StorylineOrderable.getStorylineFile(this, null, 1, null);
        if (file == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ResolveResourceHint.getCurrentResources().getString(StringIds.storylineHeader));
        sb.append("\n\n");
        sb.append(ResolveResourceHint.getCurrentResources().getString(StringIds.storylineHint));
        for (Object next : items) {
            if (next instanceof Plot) {
                if (sb.length() > 0) {
                    sb.append("\n\n");
                }
                sb.append(((Plot) next).getHeading());
            }
        }
        String str = sb.toString();
        WriteTextTask.Params params = new WriteTextTask.Params(file, str, null, 4, null);
        // Success and failure only toast here; the list is not reloaded.
        FlowBuilder.start(TaskExtKt.simplify(new WriteTextTask(), params), LifecycleScopes.getLifecycleScope(this), null, 2, null)
                .onSuccess(ExportFragment2::onExportSuccess)
                .onFailure((ExportFragment2::showErrorOnFailure))
                .launch();
    }

    /**
     * Delegates to the BookProvider default; getDefaultStorylineFile depends on it.
     */
    @Override
    public FileRef tryGetBook() {
        return BookProvider.super.tryGetBook();
    }

    /**
     * Joins the book root with the configured storyline file name; null when no book is available.
     */
    @Override
    public File getDefaultStorylineFile() {
        String storylineName = MmkvConfigStore.getStorylineSettings().getFileName();
        FileRef book = this.tryGetBook();
        if (book == null) return null;
        return new File(book.getRoot(), storylineName);
    }

    @Override
    public <T> T requireInstance(Class<T> clazz) {
        return ContextResolver.super.requireInstance(clazz);
    }

    /**
     * Starts a storyline load unless one is running, the current entry is already loaded under the
     * configured name, no book exists, or the default path is a regular file, since
     * getStorylineOrder treats that path as a directory.
     */
    @Override
    public void refresh() {
        super.refresh();
        StorylineState storylineState = (StorylineState) this.events().getState(StorylineState.class);
        StateViewMixin stateView = storylineState.getStateView();
        if (storylineState.getStateView().isRefreshing()) {
            return;
        }
        Storyline data = this.currentEntry;
        String storylineName = MmkvConfigStore.getStorylineSettings().getFileName();
        if (data != null && data.isLoaded() && Objects2.isSame(data.getName(), storylineName)) {
            return;
        }
        File defaultStorylineFile = this.getDefaultStorylineFile();
        if (defaultStorylineFile == null
                || defaultStorylineFile.isFile()) {
            return;
        }
        File file = this.getStorylineOrder(defaultStorylineFile);
        if (file == null) {
            stateView.clearError();
            return;
        }
        LoadStorylineTask.Params params = new LoadStorylineTask.Params(defaultStorylineFile, file);
        // The state view's paging source serves as the loader; success goes to onSourceLoaded,
        // failure to onSetupError.
        FlowBuilder.start(TaskExtKt.simplify(new LoadStorylineTask(), params), LifecycleScopes.getLifecycleScope(this), null, 2, null)
                .withLoader(stateView.getPagingSource())
                .onSuccess(value -> ExportFragment2.onSourceLoaded(this, storylineState, (Storyline) value))
                .onFailure(value -> ExportFragment2.onSetupError(stateView, this, (Throwable) value))
                .launch();
    }

    /**
     * Shows a file picker over the storyline's directories, with the same argument merge as save
     * but no result handling.
     */
    @Override
    public void close() {
        Storyline data = this.currentEntry;
        if (data == null) {
            return;
        }
        List dirs = data.getDirs();
        StorylineCategory storylineCategory = new StorylineCategory(data.getName(), data.getDir(),
                FileUtils.getCanonicalPathOf(data.getDir()), 0,
                dirs instanceof ArrayList ? (ArrayList<File>) dirs : new ArrayList<File>(dirs));
        FilePickerFragment filePickerFragment = new FilePickerFragment();
        Bundle bundle = storylineCategory.toBundle();
        Bundle arguments = filePickerFragment.getArguments();
        if (arguments != null) {
            arguments.putAll(bundle);
        } else if (!filePickerFragment.isAdded() && !filePickerFragment.isStateSaved()) {
            filePickerFragment.setArguments(bundle);
        }
        DialogLauncher.withAutoOpen(filePickerFragment).show(getActivity());
    }

    @Override
    public <T> T findInstance(Class<T> clazz, Object identifier) {
        return ContextResolver.super.findInstance(clazz, identifier);
    }

    /**
     * Exports the selected plots to one text file and opens it in ReadActivity. Needs a non-empty
     * selection; refused in BOOK_STORYLINE mode, which is checked after the selection.
     */
    @Override
    public void reload() {
        GridSelectionFragment selection = ((StorylineState) this.events().getState(StorylineState.class)).getSelection();
        if (selection == null || selection.isEmpty()) {
            ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.nothingSelected, null, 0, 6, null);
            return;
        }
        if (ViewModels.obtainViewModel(this).isMode(FeatureMode.BOOK_STORYLINE)) {
            ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.unavailableInStorylineMode, null, 0, 6, null);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Each Plot adds heading, a blank line and content; plots are separated by blank lines and
        // other entries are skipped.
        for (Object next : selection) {
            if (next instanceof Plot) {
                if (sb.length() > 0) {
                    sb.append("\n\n");
                }
                Plot plot = (Plot) next;
                sb.append(plot.getHeading());
                sb.append("\n\n");
                sb.append(plot.getContent());
            }
        }
        String str = sb.toString();

        // Unlike getStorylineOrder this takes the format's getExtension, but normalizes the same
        // way: name Story with extension MD gives Story.md.
        String fullFileName = MmkvConfigStore.getExportSettings().getFormat().getExtension();
        String outputName = ResolveResourceHint.getCurrentResources().getString(StringIds.exportFileName);
        String fExt = fullFileName.toLowerCase(Locale.ROOT);
        if (!StringsKt.startsWith(fExt, ".", false)) {
            fExt = '.' + fExt;
        }
        if (!StringsKt.endsWith(outputName, fExt, false)) {
            outputName = outputName + fExt;
        }
        // SessionManager2 resolves the output name to a file; ReadActivity opens it only after the
        // write succeeds.
        File file = SessionManager2.getInstance().getFile(outputName);
        WriteTextTask.Params params = new WriteTextTask.Params(file, str, null, 4, null);
        FlowBuilder.start(TaskExtKt.simplify(new WriteTextTask(), params), LifecycleScopes.getLifecycleScope(this), null, 2, null)
                .onSuccess(value -> ExportFragment2.openReadActivity(this, file, (Unit) value))
                .onFailure(ExportFragment2::showError)
                .launch();
    }

    public static Unit onExportSuccess(Unit it) {
        ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.storylineSaved, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    public static Unit showErrorOnFailure(Throwable it) {
        ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.operationFailed, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    /**
     * currentEntry is set before watching starts, so watcher events reach refresh with the loaded
     * entry in place and can return early.
     */
    public static Unit onSourceLoaded(ExportFragment2 this$0, StorylineState storylineState, Storyline storyline) {
        this$0.currentEntry = storyline;
        storylineState.setStoryline(storyline);
        this$0.presenter.watch(storyline.getDir());
        return Unit.INSTANCE;
    }

    /**
     * Makes this fragment the refreshable target and shows the error state.
     */
    public static Unit onSetupError(StateViewMixin stateView, ExportFragment2 this$0, Throwable throwable) {
        stateView.setRefreshable(this$0);
        stateView.showError();
        return Unit.INSTANCE;
    }

    /**
     * Every presenter event reloads; the event value itself is unused.
     */
    public static Unit onRefreshResult(ExportFragment2 this$0, CountedTask it) {
        this$0.refresh();
        return Unit.INSTANCE;
    }

    /**
     * A failed create task still refreshes after the toast.
     */
    public static Unit onRefreshFailure(ExportFragment2 this$0, Throwable it) {
        ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.operationFailed, null, 0, 6, null);
        this$0.refresh();
        return Unit.INSTANCE;
    }

    public static Unit onSaveSuccess(ExportFragment2 this$0, Unit it) {
        ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.storylineCreated, null, 0, 6, null);
        this$0.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Opens the share dialog only when the export settings ask to show after export.
     */
    public static Unit maybeShareFile(Storyline data, ExportFragment2 this$0, File file) {
        if (MmkvConfigStore.getExportSettings().isShowAfterExport()) {
            ExportFragment2.showShareDialog(data, this$0, file);
        }
        return Unit.INSTANCE;
    }

    public static Unit openReadActivity(ExportFragment2 fragment, File file, Unit it) {
        ReadActivity.Companion.start(fragment, file);
        return Unit.INSTANCE;
    }

    public static Unit showError(Throwable it) {
        ResourceToaster.toast(ResolveResourceHint.getCurrentResources(), StringIds.operationFailed, null, 0, 6, null);
        return Unit.INSTANCE;
    }
}
