/*
 * Holds a pick button plus up to twelve recently used color swatches, laid out in rows of six and
 * offset by two item widths. setColors creates swatch buttons as needed, shows one per color and
 * hides the rest. getColors reads the colors back from the visible swatches, and addColorToHistory
 * adds a new color at the front through that round trip. Clicking the pick button fires the open
 * callback, while clicking a swatch copies its color onto the pick button and fires the
 * color-picked callback.
 */
package core.writer.activity.edit.panel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import core.common.util.ArrayUtils;
import core.common.util.callback.Callback;
import core.common.util.callback.CallbackUtils;
import core.writer.R;
import core.writer.util.Toaster;
import core.writer.view.ColorSwatchDrawable;

import java.util.ArrayList;
import java.util.List;

public class ColorHistoryPickerLayout extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "ColorHistoryPickerLayout";

    private ImageButton historyButton;

    /**
     * Swatch buttons in creation order, created only when needed and never removed. Position i
     * holds history entry i, newest first.
     */
    private List<ImageButton> historyButtons;

    private Callback<Void> onOpen;
    private Callback<Integer> onColorPicked;

    /**
     * Both sizes are resolved once, when the class loads, from dimension resources.
     */
    private static final int ITEM_SIZE = Toaster.getInstance().getDimensionPixelSize(R.dimen.editActivity_stylePanel_colorPicker_item_size);
    private static final int ITEM_MARGIN = Toaster.getInstance().getDimensionPixelSize(R.dimen.editActivity_stylePanel_colorPicker_item_margin);

    public ColorHistoryPickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorHistoryPickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        historyButton = (ImageButton) findViewById(R.id.imageButton_frag_fun_style_color_history_pick);
        historyButton.setOnClickListener(this);
    }

    /**
     * Grows the swatch list to historySize but never past 12 buttons. Existing buttons are reused,
     * so asking for fewer does nothing. Example: with 4 buttons and historySize 20, buttons 4
     * through 11 are created.
     */
    private void ensureHistoryButtons(int historySize) {
        if (historyButtons == null) {
            historyButtons = new ArrayList<>(12);
        }

        if (historyButtons.size() < historySize) {
            for (int i = historyButtons.size(); i < historySize && i < 12; i++) {
                historyButtons.add(createHistoryButton(i));
            }
        }
    }

    private ImageButton createHistoryButton(int index) {
        ImageButton button = new ImageButton(getContext());
        button.setBackgroundResource(R.drawable.sl_selected_stroke_green);

        FrameLayout.LayoutParams layoutParams = new LayoutParams(ITEM_SIZE, ITEM_SIZE);
        layoutParams.leftMargin = ITEM_MARGIN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.setMarginStart(ITEM_MARGIN);
        }
        button.setOnClickListener(this);
        addView(button, layoutParams);

        // six buttons per row, placed after the pick button
        int i = index % 6;
        int j = index / 6;
        // Index 7 gives i = 1 and j = 1, so x = 2*size + size + margin and y = size + margin.
        button.setX(ITEM_SIZE + ITEM_SIZE + i * (ITEM_SIZE + ITEM_MARGIN));
        button.setY(j * (ITEM_SIZE + ITEM_MARGIN));

        return button;
    }

    public ColorHistoryPickerLayout setOnOpenListener(Callback<Void> listener) {
        onOpen = listener;
        return this;
    }

    public ColorHistoryPickerLayout setOnColorPickedListener(Callback<Integer> listener) {
        onColorPicked = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view == historyButton) {
            CallbackUtils.call(onOpen);
        } else {
            ImageButton button = (ImageButton) view;
            int color = ((ColorSwatchDrawable) button.getBackground()).getColor();
            setPickedColor(color);
            CallbackUtils.call(onColorPicked, color);
        }
    }

    public void setColors(int...colors) {
        int count = ArrayUtils.length(colors);
        List<Integer> colorList = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            colorList.add(colors[i]);
        }
        setColors(colorList);
    }

    /**
     * Only the first buttonCount colors are shown, so colors past the 12th are dropped. Surplus
     * buttons are made INVISIBLE, and getColors skips them. An empty list hides every existing
     * swatch.
     */
    public void setColors(List<Integer> colors) {
        int count = ArrayUtils.size(colors);

        ensureHistoryButtons(count);

        int buttonCount = historyButtons.size();
        for (int i = 0; i < buttonCount; i++) {
            ImageButton button = historyButtons.get(i);
            if (i < count) {
                button.setVisibility(VISIBLE);
                ColorSwatchDrawable drawable = obtainColorDrawable(button);
                drawable.setColor(colors.get(i));
            } else {
                button.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Reuses the view's swatch drawable if it has one. Otherwise it clears the padding and
     * installs a new ColorSwatchDrawable, so later getBackground casts in this class find that
     * type.
     */
    private ColorSwatchDrawable obtainColorDrawable(ImageView imageView) {
        Drawable background = imageView.getBackground();
        ColorSwatchDrawable drawable = null;
        if (background instanceof ColorSwatchDrawable) {
            drawable = (ColorSwatchDrawable) background;
        }
        if (drawable == null) {
            imageView.setPadding(0, 0, 0, 0);
            drawable = new ColorSwatchDrawable();
            imageView.setBackground(drawable);
        }

        return drawable;
    }

    public void setPickedColor(int color) {
        obtainColorDrawable(historyButton).setColor(color);
    }

    public int getPickedColor() {
        ColorSwatchDrawable drawable = (ColorSwatchDrawable) historyButton.getBackground();
        return drawable != null ? drawable.getColor() : 0;
    }

    /**
     * Keeps only visible swatches in button order, so the result matches the list last given to
     * setColors, cut to 12 entries.
     */
    public List<Integer> getColors() {
        int count = ArrayUtils.size(historyButtons);
        List<Integer> colors = new ArrayList<>(count);

        for (int i = 0; i < count; i++) {
            ImageButton button = historyButtons.get(i);
            if (button.getVisibility() == VISIBLE) {
                ColorSwatchDrawable drawable = (ColorSwatchDrawable) button.getBackground();
                int color = drawable.getColor();
                colors.add(color);
            }
        }

        return colors;
    }

    /**
     * With 12 colors stored, the new list has 13 and setColors drops the oldest. A color added
     * twice appears twice.
     */
    public void addColorToHistory(int pickedColor) {
        List<Integer> colors = getColors();
        colors.add(0, pickedColor);
        setColors(colors);
    }
}
