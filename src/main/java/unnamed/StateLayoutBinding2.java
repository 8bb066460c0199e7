/*
 * View binding for a layout whose root is a StateLayout holding a ViewPager2. inflate creates the
 * view hierarchy and hands it to bind, which casts the root and looks up the pager by ID,
 * reporting the ID's resource name when the pager is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import core.kit.widget.state.StateLayout;

public final class StateLayoutBinding2 implements kmb {

    @NonNull

    public final StateLayout layout;
    /**
     * Holds the same StateLayout as layout, because bind passes the root view for both.
     */
    public final StateLayout root;

    public final ViewPager2 pager;

    public StateLayoutBinding2(@NonNull StateLayout rootView, @NonNull StateLayout layot, @NonNull ViewPager2 pager) {
        this.root = rootView;
        this.layout = layot;
        this.pager = pager;
    }

    @Override
    public StateLayout getRoot() {
        return root;
    }

    @NonNull
    public static StateLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added afterwards, so passing attachToParent as
        // true requires a non-null parent, or addView fails.
        View root = inflater.inflate(LayoutIds.stateLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StateLayoutBinding2 bind(@NonNull View rootView) {
        // The root view must be a StateLayout; any other view type fails here with
        // ClassCastException.
        StateLayout layout = (StateLayout)rootView;

        final var id = ViewIds.pager;
        ViewPager2 pager = (ViewPager2) lmb.for__4(rootView, id);
        if (pager == null) {
            // Builds its message from the resource name of the missing view ID.
            NullCheck.throwNpe("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
            return null;
        }
        return new StateLayoutBinding2((StateLayout)rootView, layout, pager);
    }
}
