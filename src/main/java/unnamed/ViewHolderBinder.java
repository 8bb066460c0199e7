package unnamed;

import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base for binders that attach an action to a view of an editor bar fragment. Subclasses supply
 * the action and the binding step, while canHandle and canBind accept every input unless
 * overridden.
 */
public abstract class ViewHolderBinder {

    public ViewHolderBinder(DefaultConstructorMarker marker) {
        this();
    }

    public ViewHolderBinder() {
    }

    public abstract ActionType getBinding();

    public boolean canHandle(EditorBarFragment buttonView) {
        return true;
    }

    public abstract void bind(EditorBarFragment buttonView, View view);

    public boolean canBind(EditorBarFragment buttonView, View view) {
        return true;
    }
}
