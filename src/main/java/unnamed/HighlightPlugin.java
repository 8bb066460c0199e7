/*
 * Plugin that wires jma nodes into three stages: a block extension drawn with a CheckDrawable, a
 * visitor callback, and an lma post-parse step. createDefault builds that drawable from the
 * theme's link and background colors.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class HighlightPlugin extends SpanListenerAdapter {

    public final Drawable drawable;

    public HighlightPlugin(Drawable drawable) {
        this.drawable = drawable;
    }

    public static HighlightPlugin createDefault(Context context) {
        // The link color is passed as both of the first two CheckDrawable colors, and the
        // background color as the third.
        int color = resolveThemeColor(context, android.R.attr.textColorLink);
        int background = resolveThemeColor(context, android.R.attr.colorBackground);
        return new HighlightPlugin(new CheckDrawable(color, color, background));
    }

    public static int resolveThemeColor(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        int[] attrs = new int[]{attribute};

        // typedValue is never filled, so its data field stays 0 when passed as the style resource
        // argument.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, attrs);
        try {
            // An unresolved attribute yields 0, and recycle runs in finally, so the TypedArray is
            // returned even if getColor throws.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void configureSpans(ExtensionLookup.Builder builder)
    {
        builder.addExtension(jma.class, new StandardBlockExtensionFactory(drawable));
    }

    @Override
    public void configureVisitor(SyntaxTree.Factory builder)
    {
        builder.createTyped(jma.class, new SyntaxTree.Callback<jma>() {
            @Override
            public void onEvent(SyntaxTree parent, jma node) {
                // The length is captured before the node is handled, so attach can use the
                // position from before this node. The throw__2() value is stored under
                // taskListDone in the parent's context before attach. flush runs only if the
                // parent then contains the node.
                int length = parent.length();
                parent.remove(node);
                TaskListKeys.taskListDone.set(parent.getContext(), node.throw__2());
                parent.attach(node, length);
                if (parent.contains(node)) {
                    parent.flush();
                }
            }
        });
    }

    @Override
    public void configureParser(MarkdownParser.Builder builder) {
        builder.addPostStep(new lma());
    }
}
