package unnamed;

import android.content.Context;
import android.view.View;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * An item of the editor's top bar shown as an image button: a tap runs the item's action on the
 * editor's parts, a long press runs it with its first flag set.
 */
public abstract class TopTool extends ImageButtonBinder implements ItemProvider2 {
    public abstract BarPosition getMode();

    public abstract void onClick(Context context, ActionContext chain, boolean longPress, boolean delayed);

    /** Whether the screen that showed the item is still started, for work that runs later. */
    public final boolean isActive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /** The item's entry on the bar's menu sheet, which runs the item from there. */
    @Override
    public Item2 getItem(Host host) {
        return new EditorActionHandler(getMode(), this, getIconResource(host, getMode()));
    }

    @Override
    public BarPosition createFactory() {
        return getMode();
    }

    @Override
    public void onButtonClick(ReaderFragment readerFragment, View view, boolean longPress) {
        Context context = readerFragment.getActivity();
        if (context == null) {
            context = view.getContext();
        }
        onClick(context, readerFragment.events(), longPress, false);
    }
}
