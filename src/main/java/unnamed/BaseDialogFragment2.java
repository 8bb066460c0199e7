/*
 * Builds this dialog fragment's Dialog from a DialogBuilder, which subclasses adjust in
 * configureBuilder, and keeps the DialogHolder it returns. When the Dialog is shown, cancelled or
 * dismissed, the superclass handles the event first, and then the event goes to the holder's
 * MultiDialogListener. createDialog gets the builder, lets configureBuilder change it, then asks
 * it for a holder for the current activity. When no holder results, the fragment dismisses itself
 * and returns the superclass's default dialog. onCreateView is final and returns null, so the
 * content comes only from the built Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class BaseDialogFragment2 extends BaseDialogFragment3 {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Created on the first getDialogBuilder call and reused afterwards, so every configureBuilder
     * call works on the same instance.
     */
    public DialogBuilder dialogBuilder;
    /**
     * Null until createDialog gets a holder; while it is null, onShow, onCancel and onDismiss only
     * run the superclass behaviour.
     */
    public DialogHolder dialogHolder;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Creates the builder lazily and caches it, so repeated dialog creation reuses one builder.
     */
    public final DialogBuilder getDialogBuilder() {
        DialogBuilder dialogBuilder2 = this.dialogBuilder;
        if (dialogBuilder2 != null) {
            return dialogBuilder2;
        }
        DialogBuilder newInstance = new DialogBuilder(null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, -1, 3, null);
        this.dialogBuilder = newInstance;
        return newInstance;
    }

    public final DialogHolder getDialogHolder() {
        return this.dialogHolder;
    }

    /**
     * Hook for subclasses; the default only rejects a null builder through getClass().
     */
    public void configureBuilder(DialogBuilder builder, Bundle savedInstanceState) {
        builder.getClass();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Final and returning null, so subclasses cannot supply a content view here.
        layoutInflater.getClass();
        return null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.getClass();
        // The superclass runs before the listener, so the fragment's own cancel handling has
        // finished when listeners see the event.
        super.onCancel(dialog);
        DialogHolder holder = this.dialogHolder;
        if (holder != null) {
            MultiDialogListener events = holder.getEvents();
            if (events != null) {
                events.onCancel(dialog);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.getClass();
        super.onDismiss(dialog);
        DialogHolder holder = this.dialogHolder;
        if (holder != null) {
            MultiDialogListener events = holder.getEvents();
            if (events != null) {
                events.onDismiss(dialog);
            }
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        dialog.getClass();
        super.onShow(dialog);
        DialogHolder holder = this.dialogHolder;
        if (holder != null) {
            MultiDialogListener events = holder.getEvents();
            if (events != null) {
                events.onShow(dialog);
            }
        }
    }

    /**
     * Builds the dialog from the builder; dismisses itself when no dialog can be made.
     */
    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        // On restore, the dialog is rebuilt only if it is persistent.
        if (savedInstanceState == null || isPersist()) {
            DialogBuilder builder = getDialogBuilder();
            configureBuilder(builder, savedInstanceState);
            // A null holder means the builder could not make a dialog for this activity; control
            // then falls through to dismiss().
            DialogHolder holder = builder.createOrNull(getActivity());
            if (holder != null) {
                this.dialogHolder = holder;
                return holder.getDialog();
            }
        }
        // Dismisses before returning the fallback dialog, so the fragment closes itself.
        dismiss();
        return super.onCreateDialog(savedInstanceState);
    }
}
