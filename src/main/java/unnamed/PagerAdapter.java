/*
 * Base class for adapters that supply pages to a paging view. Subclasses give the page count,
 * create and destroy page objects, and match views to those objects. The update calls that take a
 * ViewGroup forward to deprecated View-taking hooks, which do nothing by default. Data set
 * observers are kept in a DataSetObservable, and one separate view observer is stored under this
 * object's lock.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver viewObserver;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object entity);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object entity);

    /**
     * Returns 1.0 for every position unless overridden.
     */
    public float getPageWidth(int position) {
	return 1.0F;
    }

    public CharSequence getPageTitle(int position) {
	return null;
    }

    /**
     * A ViewGroup is a View, so it passes straight to the deprecated hook; a subclass can override
     * either one.
     */
    public void startUpdate(ViewGroup container) {
	startUpdateView(container);
    }

    /**
     * Forwards to destroyItemView rather than to the abstract destroyItem.
     */
    public void destroyItemCompat(ViewGroup container, int position, Object obj) {
	destroyItemView(container, position, obj);
    }

    public void finishUpdate(ViewGroup container) {
	finishUpdateView(container);
    }

    /**
     * Only one view observer is held: setting another replaces it, and null clears it.
     */
    public void setViewObserver(DataSetObserver observer) {
	synchronized (this) {
	    this.viewObserver = observer;
	}

    }

    /**
     * Returns -1 for every object unless overridden.
     */
    public int getItemPosition(Object object) {
	return -1;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
	// DataSetObservable throws for a null observer or for one that is already registered.
	this.observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
	this.observable.unregisterObserver(observer);
    }

    @Deprecated
    public void startUpdateView(View view) {
    }

    @Deprecated
    public void destroyItemView(View view, int position, Object object) {
    }

    @Deprecated
    public void finishUpdateView(View view) {
    }

    /**
     * Nothing is saved by default, and restoreState ignores whatever it receives.
     */
    public Parcelable saveState() {
	return null;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }
}
