/*
 * Gives typed access to a floating action menu layout and its two action buttons. inflate builds
 * the layout without attaching it, attaches it to the parent only if asked, then calls bind. bind
 * looks up both buttons by id inside the given view and uses that view itself as the menu. If
 * either button is absent, bind raises an error that names the id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class FabMenuBinding implements androidx.viewbinding.ViewBinding {
    public final FloatingActionMenu rootMenu;

    public final FloatingActionButton primaryButton;

    public final FloatingActionButton secondaryButton;

    /**
     * Holds the same object as rootMenu, because bind passes the root view for both.
     */
    public final FloatingActionMenu menu;

    public FabMenuBinding(FloatingActionMenu rootMenu, FloatingActionButton primaryButton, FloatingActionButton secondaryButton, FloatingActionMenu menu) {
        this.rootMenu = rootMenu;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.menu = menu;
    }

    public static FabMenuBinding bind(View view) {
        // Kept outside the labelled block so the error names the lookup that failed; if only the
        // secondary button is absent, id still holds fabMenuSecondary.
        int id;
        missingId: {
            // Find the primary button
            id = Ids.fabMenuPrimary;
            FloatingActionButton primaryButton = (FloatingActionButton) ViewLookup.findChildViewById(view, id);
            if (primaryButton != null) {

                // Find the secondary button
                id = Ids.fabMenuSecondary;
                FloatingActionButton secondaryButton = (FloatingActionButton) ViewLookup.findChildViewById(view, id);
                if (secondaryButton != null) {

                    // Create FabMenuBinding from view
                    FloatingActionMenu root = (FloatingActionMenu) view;
                    // The view passed to bind must itself be a FloatingActionMenu, or this cast
                    // fails.
                    return new FabMenuBinding(root, primaryButton, secondaryButton, root);

                }else break missingId;
            }else break missingId;
        }
        // Throw missing id error
        Failures.throwNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static FabMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup vgparent, boolean attachToParent) {
        int layoutRes = Layouts.fabMenu;
        // Passing the parent supplies its layout params, and false defers attaching until the
        // check below.
        View view = layoutInflater.inflate(layoutRes, vgparent, false);
        if (attachToParent) {
            // vgparent must be non-null whenever attachToParent is true.
            vgparent.addView(view);
        }

        // bind our view
        return bind(view);
    }

    // Return root view
    @Override
    public FloatingActionMenu getRoot() {
        return this.rootMenu;
    }
}
