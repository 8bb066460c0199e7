/*
 * Keeps a view's top padding and foreground top inset equal to a swipe offset. The foreground is
 * wrapped in an InsetForegroundDrawable tinted from a theme color attribute, which can be changed
 * through setAttrId.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ForegroundBinder extends SwipeBehavior {
    public int attrId;

    public ForegroundBinder() {
        toTop();
        // android.R.attr.colorPrimaryDark
        this.attrId = 16843827;
    }

    public final ForegroundBinder setAttrId(int attrId2) {
        this.attrId = attrId2;
        return this;
    }

    @Override
    public void handleSwipe(SlideEdge slideEdge, View view, int offset) {
        slideEdge.getClass();
        view.getClass();
        super.handleSwipe(slideEdge, view, offset);
        // Padding is reset only when it differs from the offset.
        if (view.getPaddingTop() != offset) {
            ViewUtils2.setPaddingNullableDefault(view, null, offset, null, null, 13, null);
        }
        Drawable foreground = view.getForeground();
        // A foreground that is already wrapped keeps its color; only its inset moves.
        if (foreground instanceof InsetForegroundDrawable) {
            ((InsetForegroundDrawable) foreground).setTopInset(offset);
            return;
        }
        InsetForegroundDrawable wrapper = InsetForegroundDrawable.Companion.wrap(foreground);
        Context context = view.getContext();
        context.getClass();
        int i = this.attrId;
        Number color = IconResolver.resolveColor(context, i);
        // The wrapper is installed only after the attribute resolves to a color.
        if (color != null) {
            wrapper.setColor(color.intValue());
            wrapper.setTopInset(offset);
            view.setForeground(wrapper.asDrawable());
            return;
        }
        // When the color is missing, the view's foreground stays as it was, but the padding change
        // above has already been applied.
        ErrorReporter2.reportMissingAttribute(ReflectUtils.unwrap(context), i);
    }
}
