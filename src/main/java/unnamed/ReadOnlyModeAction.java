/*
 * Toolbar action that switches an editor screen between read-only and editable and keeps the
 * action's icon in step. A click finds the EditorEventsProvider through the action context and
 * flips the screen's read-only flag, with a hint toast when read-only is switched on. onRecycle
 * installs a ReadOnlyIconListener on the screen's view options when the view is an ImageView, and
 * onBind clears that listener. getIconResource asks readOnlyState, which walks from the host to
 * the same view options.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import core.writer.activity.editor.EditorActivity;

public final class ReadOnlyModeAction extends TopTool {
    public final BarPosition mode = BarPosition.READ_ONLY_MODE;

    @Override
    public void onBind(ReaderFragment fragment, View v) {
        fragment.getClass();
        v.getClass();
        super.onBind(fragment, v);
        fragment.getEvents().getViewOpt().setListener(null);
    }

    @Override
    public BarPosition getMode() {
        return this.mode;
    }

    @Override
    public void onClick(Context context, ActionContext chain, boolean flag, boolean otherFlag) {
        EditorScreen screen;
        context.getClass();
        chain.getClass();
        EditorEventsProvider events = chain.findComponent(EditorEventsProvider.class);
        if (events != null) {
            screen = events.getScreen();
        } else {
            screen = null;
        }
        if (screen != null) {
            // The toast shows only when the flag was false before the flip, meaning read-only has
            // just been turned on.
            boolean isReadOnly = screen.getViewOpt().isReadOnly();
            screen.getViewOpt().setReadOnly(!isReadOnly);
            if (!isReadOnly) {
                ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), StringIds.READ_ONLY_HINT, null, 0, 6,
                        null);
            }
        }
    }

    /**
     * Walks owner, events, EditorEventsProvider, screen, view options; an owner of another type or
     * any missing link yields null instead of a state.
     */
    public final Boolean readOnlyState(Host owner) {
        ActionContext parent;
        if (owner instanceof EditorActivity) {
            parent = ((EditorActivity) owner).events();
        } else if (owner instanceof FragmentLifecycleDelegate) {
            parent = ((FragmentLifecycleDelegate) owner).events();
        } else {
            parent = null;
        }
        EditorEventsProvider provider = parent != null ? parent.findComponent(EditorEventsProvider.class) : null;
        EditorScreen screen = provider != null ? provider.getScreen() : null;
        BottomMaskable viewOpt = screen != null ? screen.getViewOpt() : null;
        return viewOpt != null ? viewOpt.isReadOnly() : null;
    }

    @Override
    public void onRecycle(ReaderFragment fragment, View v) {
        fragment.getClass();
        v.getClass();
        super.onRecycle(fragment, v);
        if (v instanceof ImageView) {
            fragment.getEvents().getViewOpt().setListener(new ReadOnlyIconListener((ImageView) v));
        }
    }

    @Override
    public int getIconResource(Host owner, BarPosition editorMode) {
        editorMode.getClass();
        // Comparing with TRUE treats a null state as editable, so the base icon is used.
        if (Objects2.areEqual(readOnlyState(owner), Boolean.TRUE)) {
            return ResourceIds9.readOnlyIcon;
        }
        return super.getIconResource(owner, editorMode);
    }

    public static final class ReadOnlyIconListener implements BottomMaskable.Callback {
        public final ImageView imageView;

        public ReadOnlyIconListener(ImageView imageView) {
            imageView.getClass();
            this.imageView = imageView;
        }

        /**
         * True picks the read-only icon and false the editable one.
         */
        @Override
        public void onResult(boolean readOnly) {
            int resId;
            if (readOnly) {
                resId = ResourceIds9.readOnlyIcon;
            } else {
                resId = ResourceIds9.editableIcon;
            }
            this.imageView.setImageResource(resId);
        }
    }
}
