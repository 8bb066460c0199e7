/*
 * View binding for the tabs layout. bind looks up the previous button, next button and TabLayout
 * under a FrameLayout root, and inflate creates that layout and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageButton prevButton;
    public final ImageButton nextButton;
    public final TabLayout tabLayout;

    public TabsBinding(FrameLayout rootLayout, ImageButton prevButton, ImageButton nextButton, TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.tabLayout = tabLayout;
    }

    public static TabsBinding bind(View view) {
        // id always holds the id looked up last, so when a lookup returns null the error message
        // names the first missing view.
        int id = ResourceIds11.prevButton;
        ImageButton prevButton = (ImageButton) lmb.for__4(view, id);
        if (prevButton != null) {
            id = ResourceIds11.nextButton;
            ImageButton nextButton = (ImageButton) lmb.for__4(view, id);
            if (nextButton != null) {
                id = ResourceIds11.tabLayout;
                TabLayout tabLayout = (TabLayout) lmb.for__4(view, id);
                if (tabLayout != null) {
                    // The root view itself is cast to FrameLayout, so bind expects the layout's
                    // root to be one.
                    return new TabsBinding((FrameLayout) view, prevButton, nextButton, tabLayout);
                }
            }
        }
        NullCheck.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static TabsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        // Inflation never attaches to the parent; when b is true the view is added afterwards with
        // addView, so viewGroup must then be non-null.
        View view = layoutInflater.inflate(ResourceIds3.tabsLayout, viewGroup, false);
        if (b) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
