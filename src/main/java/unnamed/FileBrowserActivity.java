/*
 * Fragment that lists a book's directory and reacts to file events. getFileBrowser lazily builds
 * an inner FileBrowser. That browser attaches a RenameHandler to SecondItem rows, gives regular
 * files a FeatureModuleProvider presenter, and reopens the book through BookActivity when the book
 * directory itself is renamed. onResumeOnce watches the book directory through an EventQueue. Each
 * event either finishes the host activity, if the directory is gone, or dispatches onFinished to
 * OnFinishListener components. onFileAdded shows a menu from FileAdapter.menuFactory, and
 * onFileRemoved opens the file in EditorActivity, throttled by a stored launch time.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import core.writer.activity.book.BookActivity;
import core.writer.activity.editor.EditorActivity;

import java.io.File;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public final class FileBrowserActivity extends BindingFragment implements BookAccessor, FileListener {

    public final Lazy fileBrowser;

    public final Lazy throttle = TimeoutConfig2.TimeoutFactory.create(TimeoutConfig2.DEFAULT, 0L, 1, null);

    public FileBrowserActivity() {
        // The supplier captures this instance, so the FileBrowser is an inner object tied to this
        // fragment; LazyThreadSafetyMode.NONE is requested for it.
        ValueSupplier supplier = () -> createFileBrowser(this);
        fileBrowser = LazyKt.resourcesLazy(LazyThreadSafetyMode.NONE, supplier);
    }

    public static FileBrowser createFileBrowser(FileBrowserActivity owner) {
        return owner.new FileBrowser();
    }

    /**
     * The int from the event stream is ignored. Finishing takes priority, so listeners are
     * notified only while the book directory still exists.
     */
    public static Unit subscribeEvents(FileBrowserActivity owner, int i) {
        if (owner.finishIfMissing()) {
            return Unit.INSTANCE;
        }
        owner.events().dispatch(OnFinishListener.class, listener -> notifyFinished(listener));
        return Unit.INSTANCE;
    }

    public static final Unit notifyFinished(OnFinishListener listener) {
        listener.onFinished();
        return Unit.INSTANCE;
    }

    public final FileBrowser getFileBrowser() {
        return (FileBrowser) fileBrowser.getValue();
    }

    public final TimeoutConfig2 getThrottle() {
        return (TimeoutConfig2) throttle.getValue();
    }

    /**
     * Returns true whenever the book directory is missing or not a directory, even when no
     * activity is attached to finish.
     */
    public final boolean finishIfMissing() {
        if (!book().getDirectory().isDirectory()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onFileAdded(File file) {
            file.getClass();
            // The factory may return null, in which case no menu is shown.
            ComponentHost host = FileAdapter.menuFactory.create(file, getFileBrowser());
            if (host != null) host.show(getActivity());
    }

    @Override
    public void onFileRemoved(File file) {
        file.getClass();
        TimeoutConfig2 ua = getThrottle();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Repeats inside the timeout are dropped. If the timeout were 500 ms and the last launch
        // was at 1000, a call at 1300 returns early, while one at 1600 launches and stores 1600;
        // elapsedRealtime ignores wall-clock changes.
        if (elapsedRealtime - ua.getElapsed() < ua.getTimeoutMillis()) {
            return;
        }
        ua.setElapsed(elapsedRealtime);
        EditorActivity.Starter.launch(EditorActivity.Companion, this, file, null, 4, null);
    }

    @Override
    public void onResumeOnce() {
        super.onResumeOnce();
        final File file = book().getDirectory();
        new EventQueue().watch(file)
                .observe(this, value -> subscribeEvents(this, value));
    }

    @Override
    public Book book() {
        return BookAccessor.super.book();
    }

    @Override
    public <T> T getComponent(Class<T> type) {
        return BookAccessor.super.getComponent(type);
    }

    @Override
    public <T> T createComponent(Class<T> type, Object arg) {
        return BookAccessor.super.createComponent(type, arg);
    }

    /**
     * Reads the enclosing fragment's book, so it can only be created through an existing
     * FileBrowserActivity, as createFileBrowser does.
     */
    public final class FileBrowser extends FileHandlerFactory {

        public static void dispatchRenamed(FileBrowser browser, File oldFile, File newFile) {
            browser.onRenamed(oldFile, newFile);
        }

        public final void onRenamed(File oldFile, File newFile) {
            // Only a rename of the book directory itself matters, and only when the new path is a
            // directory; BookLoader may still return null, leaving the screen unchanged.
            boolean predicateResult = FileUtils2
                    .isSameFile(book().getDirectory(), oldFile);
            if (predicateResult && newFile.isDirectory()) {
                Book book = BookLoader.createBook(newFile);
                if (book != null) {
                    BookActivity.Companion.open(FileBrowserActivity.this, book);
                }
            }
        }

        @Override
        public boolean bindItem(FileAdapter h, Object o, ItemViewHolder g) {
            h.getClass();
            o.getClass();
            g.getClass();
            // Only SecondItem holders get a rename callback, which RenameHandler routes back to
            // onRenamed; null arguments fail on the checks above first.
            if (g instanceof SecondItem)
                ((SecondItem) g).setOnRenamed(new RenameHandler(this));
            return super.bindItem(h, o, g);
        }

        @Override
        public ItemPresenter getPresenter(Object o) {
            o.getClass();
            // Regular files get their own presenter; directories and non-File items fall through
            // to the base class.
            if (o instanceof File && ((File) o).isFile())
                return new FeatureModuleProvider();
            else
                return super.getPresenter(o);
        }

    }
}
