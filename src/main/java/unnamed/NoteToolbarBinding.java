/*
 * View binding for the note_toolbar layout that holds its ConstraintLayout root and eight child
 * views. inflate creates the layout without attaching it, adds it to parent only on request, and
 * hands the root to bind. bind looks up each child by ID in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import core.writer.R;

public final class NoteToolbarBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;

    public final Button actionButton;

    public final EditText titleInput;

    public final EditText bodyInput;

    public final ImageButton boldButton;

    public final ImageButton italicButton;

    public final ImageButton underlineButton;

    public final ImageButton listButton;

    public final ImageButton linkButton;

    public NoteToolbarBinding(ConstraintLayout rootView, Button actionButton, EditText titleInput,
            EditText bodyInput, ImageButton boldButton, ImageButton italicButton,
            ImageButton underlineButton, ImageButton listButton, ImageButton linkButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
        this.boldButton = boldButton;
        this.italicButton = italicButton;
        this.underlineButton = underlineButton;
        this.listButton = listButton;
        this.linkButton = linkButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NoteToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards means bind always gets the
        // layout's own root rather than the parent; when attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.note_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NoteToolbarBinding bind(View rootView) {
        // id is declared outside the labelled block so that after any break it still holds the ID
        // of the view that was not found.
        int id;
        // Each lookup breaks out on the first null, so later views are not searched; the block
        // returns a binding only when all eight views are present.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.title_input;
            EditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.body_input;
            EditText bodyInput = ViewBindings.findChildViewById(rootView, id);
            if (bodyInput == null) {
                break missingId;
            }

            id = R.id.bold_button;
            ImageButton boldButton = ViewBindings.findChildViewById(rootView, id);
            if (boldButton == null) {
                break missingId;
            }

            id = R.id.italic_button;
            ImageButton italicButton = ViewBindings.findChildViewById(rootView, id);
            if (italicButton == null) {
                break missingId;
            }

            id = R.id.underline_button;
            ImageButton underlineButton = ViewBindings.findChildViewById(rootView, id);
            if (underlineButton == null) {
                break missingId;
            }

            id = R.id.list_button;
            ImageButton listButton = ViewBindings.findChildViewById(rootView, id);
            if (listButton == null) {
                break missingId;
            }

            id = R.id.link_button;
            ImageButton linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new NoteToolbarBinding((ConstraintLayout) rootView, actionButton, titleInput,
                    bodyInput, boldButton, italicButton, underlineButton, listButton, linkButton
            );
        }
        // Converts the failing numeric ID to its resource name so the exception text identifies
        // which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
