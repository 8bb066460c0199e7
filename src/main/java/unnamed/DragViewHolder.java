/*
 * Wraps one StatusRowView row and lazily builds the helpers it uses for dragging and for showing
 * text. The drag helper and the view holder must be set through their setters before
 * getTouchHelper runs, because their getters throw while unset. getTouchHelper asks the drag
 * helper to attach a listener to the row's child 4 and caches the tracker it gets back, and
 * isBound reports whether that has happened. The text helper and the progress drawable are created
 * from the binding on first use and cached in their fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class DragViewHolder
{
    public final StatusRowView binding;

    public TaggedViewHolder<View, StatusRowView> viewHolder;

    public ViewAttachTracker touchHelper;
    public boolean dragEnabled;

    public SelectionCallback dragHelper;

    public ProgressDrawable dragDrawable;

    public SpannedTextHelper textHolder;

    public DragViewHolder(StatusRowView binding)
    {
        this.binding = binding;
    }

    public final void setDragHelper(SelectionCallback helper) {
       dragHelper = helper;
    }

    public final SelectionCallback getDragHelper() {
       SelectionCallback helper = dragHelper;
       if (helper != null) {
          return helper;
       } else {
          Intrinsics.throwUninitializedPropertyAccessException("dragHelper");
          return null;
       }
    }

    public final void setViewHolder(TaggedViewHolder<View, StatusRowView> holder) {
       viewHolder = holder;
    }

    /**
     * On the first call this wraps the binding's text view at index 1 and caches the helper; if
     * that view is null, ValueErrors.fail is called and nothing is cached.
     */
    public final SpannedTextHelper getTextHolder() {
        SpannedTextHelper holder = textHolder;
        if (holder == null) {
            TextView preview = binding.getTextView(1);
            if(preview != null)
                holder = textHolder = new SpannedTextHelper(preview);
            else
                ValueErrors.fail("Required value was null.");
        }
        return holder;
    }

    public final TaggedViewHolder<View, StatusRowView> getViewHolder() {
       TaggedViewHolder<View, StatusRowView> holder = viewHolder;
       if (holder != null) {
          return holder;
       } else {
          Intrinsics.throwUninitializedPropertyAccessException("viewHolder");
          return null;
       }
    }

    /**
     * The drawable is cached only once the theme color resolves, as style 1 in that color with
     * speed and rotation 0.6, sized to the default square. If the color attribute gives no value,
     * IllegalStates2.throwState receives the context's name and the attribute, and no drawable is
     * cached.
     */
    public final ProgressDrawable createDragDrawable() {
        ProgressDrawable ret = dragDrawable;
        if (ret == null) {
            ret = new ProgressDrawable();
            ret.getState().reset();
            Context cxt = binding.getRoot().getContext();
            int colorAttr = AttrIds.colorAttr;
            Number result = ThemeAttributes.resolveThemeColor(cxt, colorAttr);
            if(result != null) {
                int colorInt = result.intValue();
                ret.getState().setStyle(1);
                ret.getState().setColor(colorInt);
                ret.getState().setSpeed(0.6F);
                ret.getState().setRotation(0.6F);

                ProgressDrawable.Companion companion = ProgressDrawable.companion;
                ret.setBounds(0, 0, companion.getDefaultSize(), companion.getDefaultSize());
                dragDrawable = ret;
            }else {
                IllegalStates2.throwState(ClassNames.displayNameOf(cxt), colorAttr);
                return null;
            }
        }

        return ret;
    }

    public final boolean isBound() {
       return touchHelper != null;
    }

    public final ViewAttachTracker getTouchHelper() {
        ViewAttachTracker tracker = touchHelper;
        if (tracker == null) {
            View dragger = binding.getChildAt(4);
            tracker = getDragHelper().attachDragListener(getViewHolder(), dragger);
            // Touch mode 0 is set before caching, so every later call gets back the same
            // configured tracker.
            tracker.setTouchMode(0);
            touchHelper = tracker;
        }

        return tracker;
    }

    public final void setDragEnabled(boolean enabled) {
       dragEnabled = enabled;
    }

    public final boolean isDragEnabled() {
       return dragEnabled;
    }
}
