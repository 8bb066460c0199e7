/*
 * Property delegate that finds a view by id through a ViewFinder on first read, caches it, and
 * hands it once to a pending onFound callback. Setting a finder performs the lookup at once only
 * while a callback is waiting; otherwise the lookup waits for read. read throws when no view can
 * be found. reset drops the callback, the finder and the cached view, so the next read searches
 * again.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyView<T extends View> extends PropertyDelegate<T> {
    public T view;
    public ViewFinder finder;
    public Function1<? super T, Unit> onFound;
    public final int viewId;

    public LazyView(int viewId) {
        this.viewId = viewId;
    }

    /**
     * The lookup runs early only when something waits on onFound; otherwise it is deferred to
     * read.
     */
    public final void tryResolve() {
        if (this.onFound != null) {
            findView();
        }
    }

    public final void setFinder(ViewFinder finder) {
        this.finder = finder;
        tryResolve();
    }

    public final void setOnFound(Function1<? super T, Unit> onFound) {
        this.onFound = onFound;
    }

    @Override
    public void write(T value) {
        // The value is only null-checked and never stored, so writing cannot change the cached
        // view.
        value.getClass();
    }

    public final void reset() {
        // The callback is cleared before the finder, so the following setFinder(null) triggers no
        // lookup. The view is cleared last so the next read starts fresh.
        this.onFound = null;
        setFinder(null);
        this.view = null;
    }

    /**
     * A cached view is returned without a lookup. A failed lookup leaves the cache empty and keeps
     * onFound pending for a later attempt; a successful one invokes onFound once and then clears
     * it.
     */
    public final T findView() {
        if (this.view == null) {
            T result = null;
            ViewFinder finder = this.finder;
            if (finder != null) {
                View found = finder.findView(this.viewId);
                // The cast is unchecked, so a view of the wrong type only fails where the caller
                // uses it.
                result = (T) found;
                if (result != null) {
                    // Raw type so the found view can be handed to the callback
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    Function1 rawOnFound = this.onFound;
                    if (rawOnFound != null) {
                        rawOnFound.invoke(result);
                    }
                    this.onFound = null;
                }
            }
            this.view = result;
            return result;
        }
        return this.view;
    }

    @Override
    public T read() {
        T currentView = this.view;
        if (currentView == null) {
            currentView = findView();
            if (currentView == null) {
                // The checked Exception escapes undeclared through sneakyThrow; its message names
                // the id and the finder to aid diagnosis.
                throw sneakyThrow(new Exception("Failed to find view with id " + this.viewId + ", finder " + this.finder));
            }
        }
        return currentView;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
