/*
 * View binding for a floating action menu layout: inflate builds the view tree and bind looks up
 * two required child buttons, failing with the missing view's resource name when either is absent.
 */
package unnamed;

import core.writer.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class MenuBinding implements androidx.viewbinding.ViewBinding {

    /**
     * root and menu always refer to the same object, the root view, since bind passes it for both.
     */
    public final FloatingActionMenu root;

    public final FloatingActionButton primaryButton;

    public final FloatingActionButton secondaryButton;

    public final FloatingActionMenu menu;

    public MenuBinding(FloatingActionMenu rootView, FloatingActionButton fabSecondary, FloatingActionButton fabPrimary, FloatingActionMenu fabMain) {
        this.root = rootView;
        this.primaryButton = fabSecondary;
        this.secondaryButton = fabPrimary;
        this.menu = fabMain;
    }

    @Override
    public FloatingActionMenu getRoot() {
        return root;
    }

    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root rather than the parent, which bind
        // needs because it casts that view to FloatingActionMenu; attaching is then done by hand.
        View root = inflater.inflate(R.layout.menu_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root view is not a FloatingActionMenu.
     */
    public static MenuBinding bind(View rootView) {
        // id holds the last ID looked up, so the report names the child that was missing. When
        // either child is absent, bind throws.
        int id;
        missingId: {
            id = R.id.j3;
            FloatingActionButton fabSecondary = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabSecondary == null) {
                break missingId;
            }
            id = R.id.k3;
            FloatingActionButton fabPrimary = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fabPrimary == null) {
                break missingId;
            }

            // The root view itself is the floating action menu.
            FloatingActionMenu fabMain = (FloatingActionMenu) rootView;
            return new MenuBinding(fabMain, fabSecondary, fabPrimary, fabMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
