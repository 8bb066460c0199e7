package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Rule that builds a DrawableLeadingMarginSpan from the component set's key, the stored drawable
 * and the store's taskListDone flag, which is false when unset.
 */
public class DrawableWrapperFactory implements Rule {
    public final Drawable drawable;

    public DrawableWrapperFactory(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Object create(ComponentSet components, KeyValueStore3 store) {
        return new DrawableLeadingMarginSpan(components.getKey(), this.drawable,
                TaskListKeys.taskListDone.getOrDefault(store, Boolean.FALSE).booleanValue());
    }
}
