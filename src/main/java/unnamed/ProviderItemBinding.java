/*
 * Holds a layout's root view with its two buttons, two text views and linear container, each
 * looked up by resource ID. bind searches the given view in the order first_button, second_button,
 * first_text, second_text, container. It builds a binding only when all five are found; otherwise
 * it reports the first missing one by its resource name.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for a layout with two buttons, two text views and a container.
 */
public final class ProviderItemBinding implements androidx.viewbinding.ViewBinding
{
    public final View rootView;

    public final Button firstButton;

    public final Button secondButton;

    public final TextView firstText;

    public final TextView secondText;

    public final LinearLayout container;

    public ProviderItemBinding(View rootView, Button firstButton, Button secondButton, TextView firstText, TextView secondText, LinearLayout container) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.container = container;
    }

    @Override
    public View getRoot() {
        // This is the view that was passed to bind and searched.
        return this.rootView;
    }

    public static ProviderItemBinding bind(View view) {
        // id is reassigned before each lookup, so after a failed lookup it still holds that view's
        // ID. For example, if second_text is absent, the message names second_text.
        int id = R.id.first_button;
        Button firstButton = (Button)ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = R.id.second_button;
            Button secondButton = (Button)ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = R.id.first_text;
                TextView firstText = (TextView)ViewBindings.findChildViewById(view, id);
                if (firstText != null) {
                    id = R.id.second_text;
                    TextView secondText = (TextView)ViewBindings.findChildViewById(view, id);
                    if (secondText != null) {
                        id = R.id.container;
                        LinearLayout container = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (container != null) {
                            // The searched view itself becomes the root.
                            return new ProviderItemBinding(view, firstButton, secondButton, firstText, secondText, container);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the failed ID into a
        // readable name for the message.
        Checks2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

}
