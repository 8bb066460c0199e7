/*
 * Base for pager adapters. Subclasses give the page count and create, destroy and match page
 * objects, while the defaults give full-width pages, no titles, no saved state and position -1 for
 * every item. Observers register with a DataSetObservable, and setObserver fills a separate single
 * slot under the instance lock. Each ViewGroup method passes its call on to a deprecated View
 * form, so a subclass that overrides only the View form still gets called.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {

    /**
     * A single slot kept apart from observable; each setObserver call replaces the earlier value.
     */
    public DataSetObserver observer;
    public final DataSetObservable observable;

    public PagerAdapterBase() {
        this.observable = new DataSetObservable();
    }

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    public float getPageWidth(int position) {
        return 1.f;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void startUpdate(ViewGroup container) {
        startUpdateView(container);
    }

    @Deprecated
    public void startUpdateView(View container) {
    }

    public void destroyItemWrapped(ViewGroup container) {
        destroyItemView(container);
    }

    @Deprecated
    public void destroyItemView(View container) {
    }

    public void removeItemWrapped(ViewGroup container, int index, Object callback) {
        removeItemView(container, index, callback);
    }

    @Deprecated
    public void removeItemView(View container, int index, Object callback) {
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    public int getItemPosition(Object item) {
        return -1;
    }

    public void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    public void setObserver(DataSetObserver observer) {
        // Locks on this, so the new value is seen by any other thread that reads the slot while
        // holding the same lock.
        synchronized (this) {
            this.observer = observer;
        }
    }

}
