/*
 * Bundles a Dialog with its text sink, click listener set and MultiDialogListener. Callers chain
 * addOnShowListener and addOnDismissListener, which wrap each action and append it to events, then
 * call show.
 */
package unnamed;

import android.app.Dialog;
import java.util.Objects;
import kotlin.Unit;

public final class DialogHolder {

    public DialogHolder(
        final Dialog dialog,
        final DialogTextSink content,
        final ClickListenerSet style,
        final MultiDialogListener events
    ) {

        // Each part must be non-null, so a missing one fails here with a NullPointerException
        // instead of later at use.
        Objects.requireNonNull(dialog);
        Objects.requireNonNull(content);
        Objects.requireNonNull(style);
        Objects.requireNonNull(events);

        this.dialog = dialog;
        this.content = content;
        this.style = style;
        this.events = events;
    }

    public final Dialog dialog;

    public final Dialog getDialog() {
        return dialog;
    }

    public final DialogTextSink content;

    public final DialogTextSink getContent() {
        return content;
    }

    public final ClickListenerSet style;

    public final ClickListenerSet getStyle() {
        return style;
    }

    public final MultiDialogListener events;

    public final MultiDialogListener getEvents() {
        return events;
    }

    public final DialogHolder addOnDismissListener(
        final ResultFunction<Unit> action
    ) {
        Objects.requireNonNull(action);

        // Each call appends a new wrapper, so adding the same action twice adds two entries;
        // returning this lets calls chain before show.
        getEvents().addItem(new DismissListener(action));
        return this;
    }

    public final DialogHolder addOnShowListener(
        final ResultFunction<Unit> action
    ) {
        Objects.requireNonNull(action);

        getEvents().addItem(new ShowListener(action));
        return this;
    }

    public final void show() {

        getDialog().show();
    }
}
