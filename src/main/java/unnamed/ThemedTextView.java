/*
 * Text view that takes a line height from a text appearance style and applies it when the theme's
 * enable flag allows, defaulting to true. At construction it checks the size and appearance
 * attributes first. Only when neither resolves does it read the style from STYLE_ATTR and apply
 * that style's line height. setTextAppearance runs the same line-height lookup after the normal
 * appearance is set. A value of -1 stands for "not found" throughout.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ThemedTextView extends AppCompatTextView {

    public ThemedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ThemedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context is wrapped before super runs, so the superclass constructor already works
        // with the wrapped context.
        super(ThemeWrapper.wrapContext(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        this.applyStyleFromAttributes(attrs, defStyleAttr, 0);
    }

    public static int readStyleResourceId(Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = theme.obtainStyledAttributes(attrs, AttrIds.STYLEABLE_ATTRS, defStyleAttr, defStyleRes);
        int resId = a.getResourceId(AttrIds.STYLE_ATTR, -1);
        a.recycle();
        return resId;
    }

    public static int findFirstResourceId(Context context, TypedArray array, int... indexes) {
        int resId = -1;
        // Tries the indexes in the given order and stops at the first non-negative id; if none
        // resolves the result stays -1.
        for (int i = 0; i < indexes.length && resId < 0; i++) {
            resId = TypedArrays.getResourceIdOrDefault(context, array, indexes[i], -1);
        }
        return resId;
    }

    public static boolean hasAnyAttribute(Context context, Resources.Theme theme, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = theme.obtainStyledAttributes(attrs, AttrIds.STYLEABLE_ATTRS, defStyleAttr, defStyleRes);
        int resId = ThemedTextView.findFirstResourceId(context, a, AttrIds.SIZE_ATTR, AttrIds.APPEARANCE_ATTR);
        a.recycle();
        // True when either the size or the appearance attribute resolves, which suppresses the
        // style fallback at construction.
        return (resId != -1);
    }

    public static boolean isThemeEnabled(Context context) {
        return ThemeAttributes.getThemeBooleanFromContext(context, AttrIds4.ENABLE_THEME_ATTR, true);
    }

    public final void applyStyleFromAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = this.getContext();
        if (ThemedTextView.isThemeEnabled(context)) {
            Resources.Theme theme = context.getTheme();
            // Line height is applied here only when no size or appearance attribute is present.
            if (!ThemedTextView.hasAnyAttribute(context, theme, attrs, defStyleAttr, defStyleRes)) {
                int resId = ThemedTextView.readStyleResourceId(theme, attrs, defStyleAttr, defStyleRes);
                if (resId != -1) {
                    this.applyTextStyle(theme, resId);
                }
            }
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ThemedTextView.isThemeEnabled(context)) {
            this.applyTextStyle(context.getTheme(), resId);
        }
    }

    public final void applyTextStyle(Resources.Theme theme, int resId) {
        TypedArray a = theme.obtainStyledAttributes(resId, AttrIds.TEXT_APPEARANCE_STYLEABLE);
        int lineHeight = ThemedTextView.findFirstResourceId(this.getContext(), a, AttrIds.LINE_HEIGHT_ATTR,
                AttrIds.LINE_HEIGHT_FALLBACK_ATTR);
        a.recycle();
        // A negative result means neither line-height attribute was found, so the current line
        // height stays; otherwise the value is passed as-is to setLineHeight.
        if (lineHeight >= 0) {
            this.setLineHeight(lineHeight);
        }
    }
}
