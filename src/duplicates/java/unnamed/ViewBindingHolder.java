package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Holds the views of a layout whose root is a single TextView.

  @see ViewBindingHolder#inflate(android.view.LayoutInflater, android.view.ViewGroup, boolean)
  @see ViewBindingHolder#bind(android.view.View)
 */
public final class ViewBindingHolder implements RootViewProvider {
    public final TextView rootView;

    public ViewBindingHolder(
            TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    /** Inflates the layout, optionally adds it to <code>root</code>, then
      returns a bound view result for easy access to the views.

      @param inflater the layout inflater used to inflate the views
      @param root the view group into which the views will be inflated
      @param attachToRoot true if views should be attached as children of <code>root</code>
      @return a newly created ViewBindingHolder instance that holds references to the inflated views
     */
    public static ViewBindingHolder inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Always inflates unattached, so the returned view is the TextView rather than root. With
        // attachToRoot true, root must be non-null or addView throws.
        View rootView = inflater.inflate(AppResourceIds.textItem, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    /** Binds the given root view to a newly created ViewBindingHolder instance.
     */
    public static ViewBindingHolder bind(View rootView) {
        if (rootView != null) {
            // Throws ClassCastException if the view is not a TextView.
            return new ViewBindingHolder((TextView) rootView);
        }
        // A null view goes to Checks2.throwNullPointer. null is returned only if that call
        // returns.
        Checks2.throwNullPointer("rootView");
        return null;
    }
}
