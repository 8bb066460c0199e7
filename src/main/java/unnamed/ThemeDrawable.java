/*
 * Registers task-list rendering built around a checkmark drawable. fromTheme builds that drawable
 * from two theme colors. The three register hooks then add a TaskListPlugin, map TaskListItem to a
 * renderer that draws the drawable, and bind a callback that stores each item's done flag in the
 * layout config while the item is rendered.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class ThemeDrawable extends NoOpTextListener {

    public static ThemeDrawable fromTheme(Context context) {
        final int accentColor = resolveColorAttr(context, android.R.attr.textColorLink);
        final int disabledColor = resolveColorAttr(context, android.R.attr.colorBackground);
        // The link color is passed as both the first and the second color, and the background
        // color as the third.
        return new ThemeDrawable(new CheckmarkDrawable(accentColor, accentColor, disabledColor));
    }

    /**
     * Reads a single color attribute and falls back to 0 when it is absent. The TypedArray is
     * recycled in finally, so it is released even if getColor throws.
     */
    public static int resolveColorAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        int[] attrs = {attr};
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, attrs);
        try {
            return typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
    }

    public final Drawable drawable;

    public ThemeDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void registerCallback(PluginRegistry.Builder builder) {
        builder.add(new TaskListPlugin());
    }

    @Override
    public void registerObserver(MarkwonRegistry.RegistryBuilder builder) {
        builder.register(
                TaskListItem.class,
                new DrawableItemRenderer(
                        drawable
                )
        );
    }

    @Override
    public void registerAction(ContentRenderer.ProcessorFactory builder) {
        builder.createBound(
                TaskListItem.class,
                new ContentRenderer.TypedCallback<TaskListItem>() {
                    @Override
                    public void accept(ContentRenderer renderer, TaskListItem delta) {
                        // The renderer's length is captured before the item is removed, and that
                        // earlier length is the one passed to bindItem.
                        final int renderLength = renderer.length();
                        renderer.remove(delta);
                        // The flag is set before bindItem runs, so the binding step sees this
                        // item's done state.
                        TaskListFlags.taskListDone.set(
                                renderer.getLayoutConfig(),
                                delta.isDone()
                        );
                        renderer.bindItem(delta, renderLength);
                        // finish is called only when the renderer reports that it can handle this
                        // item.
                        if (renderer.canHandle(delta)) {
                            renderer.finish();
                        }
                    }
                }
        );
    }
}
