/*
 * RecyclerView adapter for editor toolbar actions. A full bind sets the enabled state from the
 * item's toolbar action checked against the fragment, tints the icon, shows the item's icon or a
 * text label, and adds a dimming foreground to badged items when the edition is not valid. Long
 * presses are wired per item: selectable items use a LongPressRepeater with the throttled click
 * listener switched off, and other items get the reverse. Payloads 0, 1 and 2 refresh single parts
 * without a full bind. Clicks and long clicks go to the EditorBarFragment.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SelectableAdapter2<VH extends RecyclerView.ViewHolder> extends ColumnListAdapter<ActionType, VH> {
    public static final Companion COMPANION = new Companion(null);

    public final EditorBarFragment selectionHandler;
    /**
     * Holds a color resource id, editorBarDefault at first; a new value reaches icons on their
     * next bindIcon.
     */
    public int tintColor;
    public boolean selectable;

    public SelectableAdapter2(EditorBarFragment editorActionBarFragment) {
        super(null, null, 3, null);
        this.selectionHandler = editorActionBarFragment;
        tintColor = ResourceIds.editorBarDefault;
    }

    @Override
    public final void bindItemWithPayload(VH holder, int position, ActionType item, int layoutRes,
                               List<Object> payloads) {
        // Any handled payload skips the whole full bind below.
        if (applyPartialUpdate(holder, position, item, layoutRes, payloads)) return;

        super.bindItemWithPayload(holder, position, item, layoutRes, payloads);

        ViewHolderBinder action = ToolbarActions.INSTANCE.getAction(item);
        // An item with no registered action stays enabled.
        boolean enable = action == null || action.canHandle(selectionHandler);
        setItemEnabled(holder, enable);

        View rootView = holder.itemView;
        ImageView icon = getIconView(holder);
        bindIcon(holder);
        // An action without its own icon shows its name.
        if (item.getImageResource() == core.writer.R.drawable.ic_editor_action) {
            icon.setImageDrawable(TextBadgeDrawable.label(item.name()));
        } else {
            icon.setImageResource(item.getImageResource());
        }
        applyForeground(holder, item);

        LongPressRepeater.Companion repeaterFactory = LongPressRepeater.Companion;
        LongPressRepeater repeater = repeaterFactory.findOn(rootView);
        // Selectable items get a repeater, attached once and found again on later binds, and the
        // return skips the plain long-click setup below.
        if (item.isSelectable()) {
            DebouncedClickListener clickListener = ViewExtensionsKt.getThrottleTag(rootView);
            if (clickListener != null) {
                clickListener.setEnabled(false);
            }
            if (repeater == null) {
                repeater = LongPressRepeater.Companion.attach$default(repeaterFactory, rootView, 0L, 2, null);
            }
            repeater.setPayload(item);
            repeater.setEnabled(true);
            rootView.setOnLongClickListener(repeater);
            return;
        }

        // Holders are recycled, so a repeater left by an earlier selectable item is turned off and
        // the throttled click listener turned back on.
        if (repeater != null) {
            repeater.setEnabled(false);
        }
        DebouncedClickListener clickListener = ViewExtensionsKt.getThrottleTag(rootView);
        if (clickListener != null) {
            clickListener.setEnabled(true);
        }
        if (item.isLongClickable()) {
            rootView.setOnLongClickListener(getLongClickListener());
            rootView.setLongClickable(true);
        } else {
            rootView.setOnLongClickListener(null);
            rootView.setLongClickable(false);
        }
    }

    /**
     * Payload 0 refreshes the enabled state, 1 the icon tint and 2 the foreground. Payload 2
     * returns early, but only after 0 and 1 were checked, so payloads [0, 2] apply both. An empty
     * payload list returns false and leads to a full bind.
     */
    public final boolean applyPartialUpdate(VH holder, int position, ActionType item,
                                            int layoutRes, List<Object> payloads) {
        boolean handled = false;
        if (payloads.contains(0)) {
            ViewHolderBinder action = ToolbarActions.INSTANCE.getAction(item);
            boolean enable = action == null || action.canHandle(selectionHandler);
            setItemEnabled(holder, enable);
            handled = true;
        }
        if (payloads.contains(1)) {
            bindIcon(holder);
            handled = true;
        }
        if (payloads.contains(2)) {
            applyForeground(holder, item);
            return true;
        }
        return handled;
    }

    public final int getTintColor() {
        return tintColor;
    }

    public abstract ImageView getIconView(VH viewHolder);

    public void bindIcon(VH holder) {
        applyIconTint(getIconView(holder));
    }

    public Drawable createForeground() {
        // Alpha 200 out of 255 leaves the drawable slightly see-through over the item.
        Drawable lower = AppContext2.resources().getDrawable(ResourceIds9.resourceIdSmallD);
        lower.setAlpha(200);
        return lower;
    }

    /**
     * The applied color id is cached in a view tag, so rebinding with an unchanged tintColor skips
     * loading the ColorStateList again.
     */
    public final void applyIconTint(ImageView imageView) {
        int tintColor = this.tintColor;
        Object tag = imageView.getTag(ResourceIds11.tintTag);
        Integer cachedColor = tag instanceof Integer ? (Integer) tag : null;
        if (cachedColor != null && cachedColor == tintColor) return;

        ColorStateList tintList = AppContext2.resources().getColorStateList(tintColor);
        imageView.setImageTintList(tintList);
        imageView.setTag(ResourceIds11.tintTag, tintColor);
    }

    // --- Setters ---
    public final void setTintColor(int color) {
        this.tintColor = color;
    }

    // --- State Helpers ---
    public final void setItemEnabled(VH holder, boolean enabled) {
        holder.itemView.setEnabled(enabled);
        View icon = getIconView(holder);
        // The icon is enabled on its own only when it is a view separate from the item root.
        if (icon != holder.itemView) {
            icon.setEnabled(enabled);
        }
    }

    @Override
    public boolean isLongClickEnabled() {
        return selectable;
    }

    @Override
    public void onItemClick(
        VH holder,
        View view,
        int position
    ) {
        super.onItemClick(holder, view, position);
        // A missing item is ignored on click; on long click the super method decides instead.
        ActionType item = elementAt(position);
        if (item == null) {
            return;
        }
        selectionHandler.handleAction(view, item);
    }

    @Override
    public boolean onItemLongClick(VH holder, View view, int position) {
        ActionType item = elementAt(position);
        if (item == null) {
            return super.onItemLongClick(holder, view, position);
        }
        return selectionHandler.onTouchAction(view, item);
    }

    public final void applyForeground(VH holder, ActionType actionType) {
        // A dimming foreground is set when the item has a badge and the edition is not valid;
        // otherwise an existing foreground is cleared and a null one left alone.
        if (actionType.getBadge() != null && !MmkvConfigStore.getReturnValue().isEditionValid()) {
            holder.itemView.setForeground(createForeground());
        } else {
            if (holder.itemView.getForeground() == null) {
                return;
            }
            holder.itemView.setForeground(null);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
