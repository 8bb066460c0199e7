/*
 * Option-bar item for the editor's read-only mode. A press finds the editor through the host's
 * EditorEvent component and flips its read-only flag, showing a toast only when it turns on. While
 * bound to an ImageView, a ReadOnlyIconUpdater is registered as the view-options callback and
 * swaps the icon on each result; unbindView removes it. resolveImageRes picks the read-only icon
 * whenever isEditorReadOnly reports TRUE.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import core.writer.activity.editor.EditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReadOnlyModeToggle extends ItemClickHandler {
    public final BarPosition mode;

    @Override
    public void unbindView(OptionsFragment parent, View viewWrapper) {
        parent.getClass();
        viewWrapper.getClass();
        super.unbindView(parent, viewWrapper);
        // Clears the callback unconditionally, so the editor stops writing icons into the view
        // being released; bindView sets it again.
        parent.getEditor().getViewOpt().setCallback(null);
    }

    @Override
    public BarPosition getPosition() {
        return this.mode;
    }

    @Override
    public void dispatchEvent(Context context, ActionContext host, boolean isLongPress, boolean isExpandedView) {
        context.getClass();
        host.getClass();
        // With no EditorEvent component or no editor, the press does nothing.
        EditorEvent editorEvent = host.getComponent(EditorEvent.class);
        EditorState editor = null;
        if (editorEvent != null) {
            editor = editorEvent.getEditor();
        }

        if (editor != null) {
            boolean readOnly = editor.getViewOpt().isReadOnly();
            editor.getViewOpt().setReadOnly(!readOnly);
            // readOnly holds the state before the flip, so the toast appears only on switching
            // from editable to read-only.
            if (!readOnly) {
                AvailabilityUtils.showToast$default(AppContext.getInstance(), ResourceIds10.readOnlyEnabledMessage, null, 0, 6, null);
            }
        }
    }

    /**
     * Walks events, editor and view options; returns null when the host is another type or any
     * link is missing, so callers can tell unknown from false.
     */
    public final Boolean isEditorReadOnly(Host activity) {
        ComponentHost events;
        if (activity instanceof EditorActivity) {
            events = ((EditorActivity)activity).events();
        } else if (activity instanceof EventsBaseFragment) {
            events = ((EventsBaseFragment)activity).eventsFromActivity();
        } else {
            events = null;
        }

        if (events != null) {
            EditorEvent editorEvent = events.findComponent(EditorEvent.class);
            if (editorEvent != null) {
                EditorState editor = editorEvent.getEditor();
                if (editor != null) {
                    AdjustableMask viewOpt = editor.getViewOpt();
                    if (viewOpt != null) {
                        return viewOpt.isReadOnly();
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void bindView(OptionsFragment parent, View view) {
        parent.getClass();
        view.getClass();
        super.bindView(parent, view);
        if (view instanceof ImageView) {
            // Other view types register no callback.
            parent.getEditor().getViewOpt().setCallback(new ReadOnlyModeToggle.ReadOnlyIconUpdater((ImageView)view));
        }
    }

    @Override
    public int resolveImageRes(Host activity, BarPosition position) {
        position.getClass();
        int imageRes;
        // Comparing with Boolean.TRUE makes a null result fall back to the parent's icon, like
        // false.
        if (Intrinsics.areEqual(this.isEditorReadOnly(activity), Boolean.TRUE)) {
            imageRes = DrawableIds2.readOnlyIcon;
        } else {
            imageRes = super.resolveImageRes(activity, position);
        }

        return imageRes;
    }

    public ReadOnlyModeToggle() {
        this.mode = BarPosition.READ_ONLY_MODE;
    }

    public static final class ReadOnlyIconUpdater implements AdjustableMask.Callback {
        public final ImageView imageView;

        @Override
        public void onResult(boolean isReadOnly) {
            int readOnlyIcon = DrawableIds2.readOnlyIcon;
            int editableIcon = DrawableIds2.editableIcon;
            // true maps to the read-only icon, false to the editable icon.
            int icon = !isReadOnly ? editableIcon : readOnlyIcon;
            this.imageView.setImageResource(icon);
        }

        public ReadOnlyIconUpdater(ImageView imageView) {
            imageView.getClass();
            this.imageView = imageView;
        }
    }
}
