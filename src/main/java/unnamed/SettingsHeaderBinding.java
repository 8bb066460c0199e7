/*
 * View binding for a settings header layout, which has a FrameLayout root holding one IconButton
 * and three ImageButtons. inflate creates the layout and hands it to bind. bind looks up each
 * child by resource ID and builds the binding only when all four are found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import core.writer.widget.IconButton;
import androidx.viewbinding.ViewBindings;

public final class SettingsHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ImageButton firstButton;
    public final IconButton iconButton;
    public final FrameLayout rootLayout;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;

    public SettingsHeaderBinding(FrameLayout rootLayout, IconButton iconButton, ImageButton firstButton, ImageButton secondButton, ImageButton thirdButton) {
        this.rootLayout = rootLayout;
        this.iconButton = iconButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    public static SettingsHeaderBinding bind(View view) {
        // Holds the ID currently being looked up, so that a failed lookup names the missing view
        // in the error message.
        int btn;

        btn = ResourceIds12.iconButton;
        // Lookups run in the order icon, first, second, third. The first null ends the chain, so
        // later IDs are not checked.
        IconButton iconButton = (IconButton) ViewBindings.findChildViewById(view, btn);
        if (iconButton != null) {
            btn = ResourceIds12.firstButton;
            ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(view, btn);
            if (firstButton != null) {
                btn = ResourceIds12.secondButton;
                ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(view, btn);
                if (secondButton != null) {
                    btn = ResourceIds12.thirdButton;
                    ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(view, btn);
                    if (thirdButton != null) {
                        // The root is cast to FrameLayout, so binding a root of any other type
                        // throws ClassCastException.
                        return new SettingsHeaderBinding((FrameLayout) view, iconButton, firstButton, secondButton, thirdButton);
                    }
                }
            }
        }
        // If Errors.throwNullPointer returns, the caller receives null.
        Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(btn)));
        return null;
    }

    public static SettingsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply; attachment follows attachToParent,
        // and attachToParent with a null parent throws.
        View root = layoutInflater.inflate(AppResourceIds.I0, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the view that was passed to bind, cast to FrameLayout.
        return this.rootLayout;
    }
}
