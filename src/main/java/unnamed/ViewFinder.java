/*
 * Finds views by id and creates lazily resolved view references. The default findView dispatches
 * on whether the implementor is itself a View, Fragment or Activity. Factory returns the object
 * unchanged when it already implements ViewFinder and wraps it otherwise; the wrappers override
 * findView.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface ViewFinder {

    Factory factory = Factory.INSTANCE;

    /**
     * The holder gets only the id and this finder; resolving the view is left to LazyView.
     */
    default <T extends View> LazyView<T> lazyView(int id) {

       LazyView<T> descrip = new LazyView<>(id);
       descrip.setFinder(this);
       return descrip;
    }

    /**
     * Returns null when the implementor is none of the three types, or is a fragment with no view.
     */
    default <T extends View> T findView(int id) {
        T result = null;
        if (this instanceof View) result = ((View)this).findViewById(id);
           else if(this instanceof Fragment) {
              final View view = ((Fragment)this).getView();
              result = view != null ? view.findViewById(id) : null;
           }
           else if(this instanceof Activity)
               result = ((Activity)this).findViewById(id);

        return result;
    }

    /** Returns the object itself when it is a finder, otherwise a wrapper around it. */
    final class Factory {
        public static final Factory INSTANCE = new Factory();

        public final ViewFinder ofActivity(Activity activity) {
            final ViewFinder finder = activity instanceof ViewFinder ? (ViewFinder)activity : null;
            return finder != null ? finder : new ActivityWrapperFinder(activity);
        }

        public final ViewFinder ofView(View view) {
            final ViewFinder finder = view instanceof ViewFinder ? (ViewFinder)view : null;
             return finder != null ? finder : new ViewWrapperFinder(view);
        }

        public final ViewFinder ofFragment(Fragment fragment) {
            final ViewFinder finder = fragment instanceof ViewFinder ? (ViewFinder)fragment : null;
            return finder != null ? finder : new FragmentWrapperFinder(fragment);
        }
    }
}
