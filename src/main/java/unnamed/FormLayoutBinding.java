/*
 * Holds typed references to the form layout's root ConstraintLayout, its submit button, two text
 * inputs and five image buttons. inflate builds the layout from ResourceIds3.formLayout and passes
 * the root to bind. bind looks up each child by its ViewIds id in a fixed order and stops at the
 * first one that is not found, reporting it through reportMissingId. The binding is constructed
 * only when all eight children are found, and callers then reach the views through the public
 * fields and getRoot.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final Button submitButton;
    public final EditText messageInput;
    public final EditText titleInput;
    public final ImageButton attachButton;
    public final ImageButton emojiButton;
    public final ImageButton voiceButton;
    public final ImageButton cameraButton;
    public final ImageButton moreButton;
    public FormLayoutBinding(ConstraintLayout rootView, Button submitButton, 
            EditText messageInput, EditText titleInput,
            ImageButton attachButton, ImageButton emojiButton,
            ImageButton voiceButton, ImageButton cameraButton, ImageButton moreButton) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.messageInput = messageInput;
        this.titleInput = titleInput;
        this.attachButton = attachButton;
        this.emojiButton = emojiButton;
        this.voiceButton = voiceButton;
        this.cameraButton = cameraButton;
        this.moreButton = moreButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still lets parent supply layout parameters, while
        // attachToParent alone decides whether the view is added; when attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(ResourceIds3.formLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same bind path serves both freshly inflated views and views that were inflated
        // elsewhere.
        return bind(root);
    }

    public static FormLayoutBinding bind(View rootView) {
        // id is reused for every lookup, so when a lookup fails it still holds the id of the
        // missing view for the error message.
        int id = ViewIds.submitButton;
        // Each cast assumes the layout declares the view with this id as the matching widget type;
        // a different type throws ClassCastException.
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (submitButton == null) {
            return reportMissingId(rootView, id);
        }

        id = ViewIds.messageInput;
        EditText messageInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (messageInput == null) {
            return reportMissingId(rootView, id);
        }

        id = ViewIds.titleInput;
        EditText titleInput = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (titleInput == null) {
            return reportMissingId(rootView, id);
        }

        id = ViewIds.attachButton;
        ImageButton attachButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (attachButton == null) {
            return reportMissingId(rootView, id);
        }

        id = ViewIds.emojiButton;
        ImageButton emojiButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (emojiButton == null) {
            return reportMissingId(rootView, id);
        }

        id = ViewIds.voiceButton;
        ImageButton voiceButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (voiceButton == null) {
            return reportMissingId(rootView, id);
        }

        id = ViewIds.cameraButton;
        ImageButton cameraButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (cameraButton == null) {
            return reportMissingId(rootView, id);
        }

        id = ViewIds.moreButton;
        ImageButton moreButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (moreButton == null) {
            return reportMissingId(rootView, id);
        }

        // The root is cast to ConstraintLayout, so bind only accepts a view whose root is that
        // layout type.
        return new FormLayoutBinding((ConstraintLayout) rootView, submitButton, messageInput, 
                titleInput, attachButton, emojiButton, voiceButton, cameraButton, moreButton);
    }

    /**
     * Throws NullPointerException naming the resource of the missing id.
     */
    private static FormLayoutBinding reportMissingId(View rootView, int id) {
        // The message is "Missing required view with ID: " followed by the full resource name that
        // getResourceName resolves for the id.
        NullCheck.throwNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // This is reached only if throwNpe returns normally, and in that case bind returns null to
        // its caller.
        return null;
    }
}
