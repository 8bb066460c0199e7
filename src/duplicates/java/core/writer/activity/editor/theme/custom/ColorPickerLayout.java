/*
 * Shows a grid of up to 24 color swatches, twelve square cells per row, and reports the tapped
 * swatch's color to a listener. setColors grows the shared button list through ensureButtonCount,
 * paints each visible button's background swatch from getSwatchDrawable, and hides the rest.
 * getColors reads the visible swatches back in order, so promoteColor can move a color to the
 * front and redraw. onClick reads the color from the tapped button's swatch, which assumes
 * setColors has already painted it.
 */
package core.writer.activity.editor.theme.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import core.kit.widget.ratio.RatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Initializer;
import unnamed.Lazy;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.Lists;
import unnamed.MathUtils;
import unnamed.ProgressDrawable2;
import kotlin.Unit;

public final class ColorPickerLayout extends RatioFrameLayout implements View.OnClickListener {
    /**
     * Button list created on first access without synchronization, so it should be touched only
     * from the UI thread; its order matches the child order used by onLayout.
     */
    public final Lazy buttons;
    /**
     * Called with the tapped swatch's color; may be null, in which case taps do nothing.
     */
    public Function1<? super Integer, Unit> colorPickListener;

    public static final Companion Companion = new Companion(null);

    private final List<ImageButton> getButtons() {
        return (List<ImageButton>) this.buttons.getValue();
    }

    public final ImageButton createButton() {
        ImageButton resultView = new ImageButton(getContext());
        resultView.setOnClickListener(this);
        addView(resultView);
        return resultView;
    }

    /**
     * Buttons past the list size are made INVISIBLE rather than removed, so they keep their cells
     * and are skipped by getColors. Colors beyond the 24-button cap are silently not shown.
     */
    public final void setColors(List<Integer> list) {
        int count = list.size();
        ensureButtonCount(count);

        int index = 0;
        for (ImageButton button : getButtons()) {
            int current = index++;
            // Guards the post-incremented index against int overflow before it is used as a list
            // position.
            if (current < 0) Lists.throwIndexOverflow();
            if (current < count) {
                button.setVisibility(View.VISIBLE);
                getSwatchDrawable(button).setColor(list.get(current));
            } else {
                button.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final Function1<Integer, Unit> getOnColorPicked() {
        return (Function1<Integer, Unit>) this.colorPickListener;
    }

    public final void setOnColorPicked(Function1<? super Integer, Unit> value) {
        this.colorPickListener = value;
    }

    @Override
    public void onClick(View view) {
        ImageButton button = (ImageButton) view;
        Drawable background = button.getBackground();
        // Cast holds only for buttons already painted by setColors, which installs the swatch
        // drawable.
        ProgressDrawable2 pd2 = (ProgressDrawable2) background;
        int c = pd2.getColor();
        Function1<? super Integer, Unit> onPick = this.colorPickListener;
        if (onPick != null) onPick.invoke(c);
    }

    // Children are laid out as square cells, twelve per row.
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Super runs first, then every child's position is overwritten with the grid below.
        super.onLayout(changed, left, top, right, bottom);
        final int span = 12;
        int width = right - left;
        // Example: width 600 gives cellSize 50, so child 13 sits at column 1, row 1, spanning
        // 50..100 on both axes.
        int cellSize = MathUtils.roundFloat(width / (float) span);

        for (int i = 0, max = getChildCount(); i < max; ++i) {
            View child = getChildAt(i);
            int toLeft = i % span * cellSize;
            int toTop = i / span * cellSize;
            int toRight = toLeft + cellSize;
            int toBottom = toTop + cellSize;
            child.layout(toLeft, toTop, toRight, toBottom);
        }
    }

    /**
     * Reuses the button's swatch if one is installed, otherwise clears padding and installs a new
     * one, so repeated setColors calls recolor the same drawable.
     */
    public final ProgressDrawable2 getSwatchDrawable(final ImageView btn) {
        ProgressDrawable2 mutableSwatch = null;
        Drawable background = btn.getBackground();
        if ((background instanceof ProgressDrawable2)) mutableSwatch = (ProgressDrawable2) background;
        if (mutableSwatch == null) {
            btn.setPadding(0, 0, 0, 0);
            mutableSwatch = new ProgressDrawable2();
            btn.setBackground(mutableSwatch);
        }

        return mutableSwatch;
    }

    /**
     * Moves an existing color to the front, or inserts a new one there. Example: with 24 colors
     * shown, promoting an absent color makes 25, and setColors drops the last one because only 24
     * buttons exist.
     */
    public final void promoteColor(int promotedColor) {
        List<Integer> mutableColors = getColors();

        int foundIndex = -1;
        int position = 0;

        for (Integer color : mutableColors) {
            // Unboxes the list element, so colors are compared by value.
            if (color == promotedColor) {
                foundIndex = position;
                break;
            }
            position++;
        }

        Integer extracted = foundIndex;
        if (extracted < 0) extracted = null;

        if (extracted != null) {
            mutableColors.remove(extracted.intValue());
        }

        mutableColors.add(0, promotedColor);
        this.setColors(mutableColors);
    }

    /**
     * Only visible buttons count, so the result has the length of the last list passed to
     * setColors, up to 24.
     */
    public final List<Integer> getColors() {
        List<ImageButton> buttonList = this.getButtons();
        List<Integer> colors = new ArrayList<>(buttonList.size());

        for (ImageButton it : buttonList) {
            if (it.getVisibility() == View.VISIBLE) {
                Drawable background = it.getBackground();
                colors.add(((ProgressDrawable2) background).getColor());
            }
        }

        return colors;
    }

    /**
     * Only ever adds buttons, from the current size up to count but never past 24; it never
     * removes any.
     */
    public final void ensureButtonCount(int count) {
        if (getButtons().size() >= count || getButtons().size() >= 24) return;

        int i = this.getButtons().size();

        for (; i < count; ++i) {
            if (i >= 24) break;

            List<ImageButton> buttonList = getButtons();
            ImageButton button = createButton();
            buttonList.add(button);
        }
    }

    public static List newArrayList() {
        return new ArrayList();
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * The button list is built lazily from newArrayList the first time getButtons is called.
     */
    public ColorPickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Initializer initializer = ColorPickerLayout::newArrayList;
        this.buttons = LazyFactory.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public ColorPickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ColorPickerLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of mask drops attrs and bit 4 resets defStyleAttr to 0, so the two-argument
        // constructor, passing 4, uses style 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
