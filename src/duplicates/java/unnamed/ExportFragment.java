/*
 * Shows a storyline tied to the current book and lets the user load, create, import, open and
 * export it. onReady makes this fragment the state view's refresh target, and onResumeOnce makes
 * each result from the loader call refresh. refresh loads the storyline with LoadStorylineTask,
 * and onDocumentLoaded stores the result in request. onClose, onReset and onOpen then read that
 * field. onSave and setOrder write text built from selected Plot items through WriteTextTask,
 * while onPrepare imports the store file and clears request so that the next refresh reloads.
 */
package unnamed;

import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;

import android.app.Activity;
import android.os.Bundle;

import core.writer.activity.read.ReadActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

public final class ExportFragment extends BindingFragment
        implements FileStore2, BookAccessor, ComponentHost {

    /**
     * Set by onDocumentLoaded and cleared by setRequest after an import. While it is null,
     * onClose, onReset and onOpen return without doing anything, and refresh takes null as a
     * reason to reload.
     */
    public Storyline request;

    /**
     * Bound to this fragment's lifecycle in onResumeOnce and pointed at the loaded storyline's
     * directory in onDocumentLoaded.
     */
    public TaskHolder loader = new ScheduledTask2();

    @Override
    public void onReady() {
        super.onReady();

        // Hands this fragment to the state view as its refreshable, so the state view can call
        // back into it.
        ClickEvents clicks = events().get(ClickEvents.class);
        DelegatingStateView delegatingStateView = clicks.getStateView();
        delegatingStateView.setRefreshable(this);
    }

    @Override
    public void onResumeOnce() {
        super.onResumeOnce();

        TaskHolder loader = this.loader;
        // Ties the loader to this fragment's lifecycle first. The observer below then calls
        // refresh for each value its task result emits.
        TaskHolder.bind(loader, this, null, 2, null);

        LifecycleExt.observe(loader.getTask().getResult(), this, saveResult -> onRefreshEvent(this, saveResult));
    }

    @Override
    public void onClose() {
        // Publishes the loaded storyline's directory to the app-wide module before the host
        // activity finishes. With no storyline loaded, the activity stays open.
        Storyline request = this.request;
        if (nonNull(request)) {
            String targetPath = request.getStorylineDir();
            AppModules2 app = AppModules2.INSTANCE;
            app.setStorylineDir(targetPath);

            Activity activity = getActivity();
            if (nonNull(activity)) {
                activity.finish();
            }
        }
    }

    @Override
    public void onReset() {
        Storyline request = this.request;
        if (isNull(request)) return;

        String storyTitle = request.getStorylineName();
        String storyPath = request.getStorylineDir();
        String actualPath = FileUtils.canonicalPath(storyPath);

        // StorylineCategory takes an ArrayList. An ArrayList from getDirs is passed through as it
        // is, and any other list is copied into a new one.
        List dirs = request.getDirs();
        if (!(dirs instanceof ArrayList)) {
            dirs = new ArrayList(dirs);
        }

        ArrayList folders = (ArrayList)dirs;
        StorylineCategory storylineCategory = new StorylineCategory(
                storyTitle, storyPath, actualPath, 0, folders
        );

        PathPickerDialog selector = new PathPickerDialog();
        Bundle compat = storylineCategory.toBundle();

        Bundle nowOrDefaultInsteadofPossiblePassedArgs = selector.getArguments();

        // A dialog with no arguments gets them only when it is neither added nor state-saved.
        // Otherwise the category entries are merged into the arguments it already has.
        if (isNull(nowOrDefaultInsteadofPossiblePassedArgs)) {
            if (!selector.isAdded() && !selector.isStateSaved()) {
                selector.setArguments(compat);
            }
        } else {
            nowOrDefaultInsteadofPossiblePassedArgs.putAll(compat);
        }

        AutoOpenUtilsKt.enableAutoOpen(selector).showInActivity(getActivity());
    }

    @Override
    public void onPrepare() {
        // When the storyline feature is switched off, a toast is shown and nothing is imported.
        if (AppFeatures2.of(this).isSwitchOff(FeatureKey.BOOK_STORYLINE)) {
            ResourceToaster.showToast(StringProvider.getInstance(), StringIds.featureLocked, null, 0, 6, null);
            return;
        }

        File target = FileStore2.getStoreFile(this, null, 1, null);

        // Imports only when the store file exists as a regular file with at least one byte. A
        // missing, empty or directory path shows the missing-file toast instead.
        boolean loaded = nonNull(target) && target.isFile() && (target.length() > 0);
        if (loaded) {
            ProgressTask task = ProgressTask.COMPANION.of(target);
            task.setMessage(StringProvider.getInstance().getString(StringIds.importProgress));

            task.setCallback(new ResultCallback10<Unit>() {
                @Override
                public void onComplete() {
                    ResultCallback10.super.onComplete();
                }

                @Override
                public void onError(Throwable failure) {
                    failure.getClass();

                    ResultCallback10.super.onError(failure);
                    ResourceToaster.showToast(StringProvider.getInstance(), StringIds.importFailed, null, 0, 6, null);
                }

                @Override
                public void onSubscribe(Result3 launched) {
                    ResultCallback10.super.onSubscribe(launched);
                }

                @Override
                public void onSuccess(Unit success) {
                    success.getClass();

                    ResultCallback10.super.onSuccess(success);
                    // Clearing request makes the null check in refresh load the imported storyline
                    // again instead of keeping the stale one.
                    ExportFragment.setRequest(ExportFragment.this, null);
                    ExportFragment.this.refresh();

                    ResourceToaster.showToast(StringProvider.getInstance(), StringIds.importDone, null, 0, 6, null);
                }
            }).showInActivity(getActivity());
        } else {
            ResourceToaster.showToast(StringProvider.getInstance(), StringIds.importFileMissing, null, 0, 6, null);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        ClickEvents target2 = events().get(ClickEvents.class);
        DelegatingStateView delayer = target2.getStateView();

        // Loading is skipped while the state view is still in its initial load.
        boolean uninitialized = !target2.getStateView().isInitialLoading();
        if (uninitialized) {
            Storyline old = this.request;
            String title = PreferenceHolder.getLogger().getFileName();
            // Reloads when nothing is loaded, when the loaded storyline is not fresh, or when its
            // name differs from the file name stored in preferences.
            if (isNull(old)
                    || !old.isFresh()
                    || !Objects2.objectsEqual(old.getStorylineName(), title)) {
                File defaultFile = defaultFile();
                // Nothing happens when there is no default path or when it is already a regular
                // file. Otherwise the path is treated as a storyline directory, and the file
                // inside it is resolved.
                if ((!isNull(defaultFile))) {
                    boolean cond = defaultFile.isFile();
                    if (!cond) {
                        File checked = resolvePath(defaultFile);
                        if (checked == null) {
                            delayer.start();
                        } else {
                            // The task gets both the directory and the resolved file. Its paged
                            // state is owned by the state view, success stores the storyline
                            // through onDocumentLoaded, and failure makes the state view reload.
                            LoadStorylineTask.Params params = new LoadStorylineTask.Params(defaultFile, checked);
                            ListContext id = ListContext.of(this);

                            TaskExtKt.asTaskWith(TaskExtKt2.simplify(new LoadStorylineTask(), params), id, null, 2, null)
                                    .withOwner(delayer.createPagedState())
                                    .onSuccess(it -> onDocumentLoaded(this, target2, (Storyline) it))
                                    .onError(it -> onLoadFailed(delayer, this, (Throwable) it))
                                    .start();
                        }
                    }
                }
            }
        }
    }


    @Override
    public File defaultFile() {
        // Builds the preference file name inside the found book's directory, for example book dir
        // /b and name "story" give /b/story. It returns null when there is no book.
        String name = PreferenceHolder.getLogger().getFileName();
        Book metamorphosis = findBook();

        if (isNull(metamorphosis)) {
            return null;
        }

        File dir = metamorphosis.getDir();

        File limiter = new File(dir, name);
        return limiter;
    }
    

    /**
     * Names a file inside store after store plus the lower-cased format extension. For example,
     * store /b/story with format "TXT" gives ".txt", and the result is /b/story/story.txt. A name
     * that already ends in the extension gets no second copy.
     */
    @Override
    public File resolvePath(File store) {
        if (nonNull(store)) {
            StorylineFormat format2 = PreferenceHolder.getLimiter().getFormat();
            String limiter = format2.toString();

            String filename = store.getName();

            String result = limiter.toLowerCase(Locale.ROOT);

            // Adds a leading dot when the format text lacks one, so "txt" and ".txt" produce the
            // same suffix.
            if (!ByteArrayStrings.startsWith(result, ".", false, 2, null)) {
                result = '.' + result;
            }

            if (!ByteArrayStrings.endsWith(filename, result, false, 2, null)) {
                filename = filename + result;
            }

            return new File(store, filename);
        } else {
            return null;
        }

    }

    @Override
    public void onSave() {
        ListSelectionController selection = events()
                .get(ClickEvents.class)
                .getSelection();

        // A null or empty selection skips the export and shows the nothing-selected toast instead.
        if (nonNull(selection) && !selection.isEmpty()) {
            if (AppFeatures2.of(this).isSwitchOff(FeatureKey.BOOK_STORYLINE)) {
                ResourceToaster.showToast(StringProvider.getInstance(), StringIds.featureLocked, null, 0, 6, null);
                return;
            }

            StringBuilder buf2 = new StringBuilder();
            StringBuilder buf = buf2;

            // Writes each selected Plot as its label, a blank line and its content, with a blank
            // line between plots. For example, plots A/"x" and B/"y" give "A\n\nx\n\nB\n\ny".
            // Items that are not Plot are skipped.
            for (Object item : selection) {
                boolean shouldFormat = item instanceof Plot;
                if (shouldFormat) {
                    if (buf.length() > 0) {
                        buf.append("\n\n");
                    }
                    Plot notes = (Plot) item;
                    buf.append(notes.getLabel());
                    buf.append("\n\n");
                    buf.append(notes.getContent());
                }
            }

            String data = buf.toString();
            String pattern = PreferenceHolder.getLimiter().getFormat().getExtension();
            String name = StringProvider.getInstance().getString(StringIds.exportFileName);

            // Normalises the extension in the same way as resolvePath. For example, "TXT" with
            // name "export" gives "export.txt".
            String extension2 = pattern.toLowerCase(Locale.ROOT);
            String extension = extension2;
            if (!ByteArrayStrings.startsWith(extension, ".", false, 2, null)) {
                extension = '.' + extension;
            }

            if (!ByteArrayStrings.endsWith(name, extension, false, 2, null)) {
                name = name + extension;
            }

            AppContext ctx = AppContext.get();
            // The text goes to a file obtained from the app context. On success that file opens in
            // ReadActivity, and on failure a toast reports the error.
            File target = ctx.getFile(name);

            WriteTextTask writer = new WriteTextTask();
            WriteTextTask.Params params = new WriteTextTask.Params(target, data, null, 4, null);

            TaskExtKt.asTaskWith(TaskExtKt2.simplify(writer, params), ListContext.of(this), null, 2, null)
                    .onSuccess(unit -> onOpenSavedFile(this, target, (Unit) unit))
                    .onError(failure -> showSaveError(failure))
                    .start();
            return;
        }

        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.nothingSelected, null, 0, 6, null);
    }

    @Override
    public void onOpen() {
        Storyline entry = this.request;
        if (isNull(entry)) {
            return;
        }

        String name = entry.getStorylineName();
        String path = entry.getStorylineDir();
        String display = FileUtils.canonicalPath(path);

        // Same ArrayList handling as in onReset: an ArrayList is reused, and any other list is
        // copied.
        ArrayList files2;
        List files = entry.getDirs();
        if (files instanceof ArrayList) {
            files2 = (ArrayList)files;
        } else {
            files2 = new ArrayList(files);
        }

        ArrayList folders = files2;

        StorylineCategory group = new StorylineCategory(
                name, path, display, 0, folders
        );

        PickerDialog picker = new PickerDialog();
        Bundle incoming = group.toBundle();

        Bundle current = picker.getArguments();
        if (current == null) {
            if (!picker.isAdded() && !picker.isStateSaved()) {
                picker.setArguments(incoming);
            }
        }
        else {
            current.putAll(incoming);
        }

        PickerDialog picker2 = picker;
        AutoOpenModule enabler = AutoOpenUtilsKt.enableAutoOpen(picker2);
        AutoOpenModule disabler = AutoOpenUtilsKt.disableAutoOpen(enabler);
        // The callback captures entry, so the picked file is handed on together with the storyline
        // that was open when the picker was shown.
        AutoOpenDelegate delegate = disabler
                .setCallback(file -> shareAfterPermission(entry, this, (File)file));

        delegate.showInActivity(getActivity());
    }

    @Override
    public void onCreateStoryline() {
        if (AppFeatures2.of(this).isSwitchOff(FeatureKey.BOOK_STORYLINE)) {
            ResourceToaster.showToast(StringProvider.getInstance(), StringIds.featureLocked, null, 0, 6, null);
            return;
        }

        // Without a book there is no default path, and the method returns without any message.
        File target = defaultFile();
        if (isNull(target)) {
            return;
        }

        // Only create when nothing is there yet: no file and no non-empty directory.
        String[] children;
        if (!target.isFile() && (!target.isDirectory() || (children = target.list()) == null || children.length == 0)) {
            // Both outcomes call refresh afterwards, so the new storyline, or the unchanged state
            // after a failure, is loaded again.
            TaskExtKt.asTaskWith(TaskExtKt2.simplify(new CreateStorylineTask(), target), ListContext.of(this), null, 2, null)
                    .withOwner(ProgressState.Companion.of(this))
                    .onSuccess(created -> onRestoreDone(this, (Unit) created))
                    .onError(failure -> onRefreshFailed(this, (Throwable) failure))
                    .start();
            return;
        }

        // Something already exists at the path, so the user is told and onClose runs.
        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.storylineExists, null, 0, 6, null);
        onClose();
    }

    /**
     * getClass on a parameter throws NullPointerException for null before any work is done. The
     * other static callbacks here use the same check.
     */
    public static Unit onRefreshEvent(ExportFragment fragment, BaseTask2 task) {
        task.getClass();
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public static Unit onOpenSavedFile(ExportFragment fragment, File target, Unit file) {
        file.getClass();
        ReadActivity.Companion.start(fragment, target);
        return Unit.INSTANCE;
    }

    public static Unit showSaveError(Throwable failure) {
        failure.getClass();
        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.operationFailed, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    @Override
    public <T> T getComponent(Class<T> ClassName, Object serviceName) {
        return ComponentHost.super.getComponent(ClassName, serviceName);
    }

    @Override
    public <T> T getComponent(Class<T> ClassName) {
        return ComponentHost.super.getComponent(ClassName);
    }

    @Override
    public Book findBook() {
        return BookAccessor.super.findBook();
    }

    @Override
    public void setOrder(List<? extends Object> selection) {
        selection.getClass();

        // Writes to the same store file that onPrepare imports from. Without a store file nothing
        // is written.
        File target = FileStore2.getStoreFile(this, null, 1, null);
        if (isNull(target)) {
            return;
        }

        StringBuilder buf2 = new StringBuilder();
        StringBuilder buf = buf2;

        String header = StringProvider.getInstance().getString(StringIds.exportHeader);
        buf.append(header);
        buf.append("\n\n");

        String title = StringProvider.getInstance().getString(StringIds.exportTitle);
        buf.append(title);

        // The header and title come first, so the buffer is never empty here and each label is
        // preceded by a blank line. For example, header H, title T and plots a and b give
        // "H\n\nT\n\na\n\nb".
        for (Object entry : selection) {
            boolean valid = entry instanceof Plot;
            if (!valid) continue;

            Plot selectTag = (Plot)entry;
            boolean nonEmpty = buf.length() > 0;
            if (nonEmpty) {
                buf.append("\n\n");
            }

            String label = selectTag.getLabel();
            buf.append(label);
        }

        String data = buf.toString();

        WriteTextTask writer = new WriteTextTask();
        WriteTextTask.Params params = new WriteTextTask.Params(target, data, null, 4, null);

        TaskExtKt.asTaskWith(TaskExtKt2.simplify(writer, params), ListContext.of(this), null, 2, null)
                .onSuccess(value -> onExportDone(value))
                .onError(err2 -> showBackupError(err2))
                .start();
    }

    public static Unit onRefreshFailed(ExportFragment fragment, Throwable e) {
        e.getClass();
        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.operationFailed, null, 0, 6, null);
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public static Unit onRestoreDone(ExportFragment fragment, Unit fresh) {
        fresh.getClass();
        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.storylineCreated, null, 0, 6, null);
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public static Unit onExportDone(Unit file) {
        file.getClass();
        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.exportDone, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    public static Unit onDocumentLoaded(ExportFragment fragment, ClickEvents clicks, Storyline document) {
        document.getClass();

        // Stores the loaded storyline in the fragment, in the click events and, through its
        // directory, in the loader, so later actions all see the same storyline.
        fragment.request = document;

        ClickEvents target = clicks;
        target.setStoryline(document);

        String dir = document.getStorylineDir();
        fragment.loader.setDir(dir);

        return Unit.INSTANCE;
    }

    public static Unit onLoadFailed(DelegatingStateView delayer, ExportFragment fragment, Throwable err2) {
        err2.getClass();

        // Gives the state view this fragment as its refreshable again and asks it to reload after
        // a load failure.
        delayer.setRefreshable(fragment);
        delayer.reload();

        return Unit.INSTANCE;
    }

    public static final void setRequest(ExportFragment fragment, Storyline storyline) {
        fragment.request = storyline;
    }

    public static final void shareFiles(Storyline request, ExportFragment fragment, File file) {
        String title = request.getStorylineName();
        String path = request.getStorylineDir();
        String display = FileUtils.canonicalPath(path);
        // Wraps the single picked file as the category's folder list, so the opener is offered
        // just that file.
        ArrayList folders = Lists.asList(new File[]{file});

        StorylineCategory group = new StorylineCategory(title, path, display, 0, folders);
        PathPickerDialog opener = new PathPickerDialog();

        Bundle incoming = group.toBundle();
        Bundle current = opener.getArguments();

        if (current == null) {
            if (!opener.isAdded() && !opener.isStateSaved()) {
                opener.setArguments(incoming);
            }
        }
        else {
            current.putAll(incoming);
        }

        AutoOpenUtilsKt.enableAutoOpen(opener).showInActivity(fragment.getActivity());
    }

    public static Unit shareAfterPermission(Storyline request, ExportFragment fragment, File file) {
        file.getClass();

        // Opens the picked file only when the preference asks for it. Otherwise the pick has no
        // further effect.
        if (PreferenceHolder.getLimiter().shouldOpenPicked()) {
            shareFiles(request, fragment, file);
        }
        return Unit.INSTANCE;
    }

    public static Unit showBackupError(Throwable error) {
        error.getClass();
        ResourceToaster.showToast(StringProvider.getInstance(), StringIds.operationFailed, null, 0, 6, null);
        return Unit.INSTANCE;
    }
}
