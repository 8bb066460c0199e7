/*
 * Shows a grid of color swatch buttons and reports the color of the one tapped. setColors grows
 * the lazily built button list, up to 24 buttons, shows the first N buttons with the given colors
 * and hides the rest. getColors reads the visible swatches back in order, and moveColorToFront
 * reorders the palette through it. onLayout places every child as a square cell, 12 per row, and
 * onClick hands the tapped swatch's color to onColorPicked.
 */
package core.writer.activity.edit.theme.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseLayout;
import unnamed.Callback;
import unnamed.CollectionIndexes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Lazies;
import unnamed.LazyValue;
import unnamed.MathUtils;
import kotlin.Unit;
import unnamed.SwatchDrawable;
import unnamed.ThreadSafetyMode;

public final class ColorPickerLayout extends BaseLayout implements View.OnClickListener {
  public final static ColorPickerLayout.Companion Companion = new ColorPickerLayout.Companion(null);
  /**
   * Buttons in creation order; this class only adds to the list and never removes from it, so
   * hidden buttons are reused by later setColors calls.
   */
  public final LazyValue buttons;
  /**
   * Optional listener; onClick does nothing while it is null.
   */
  public Callback<? super Integer, Unit> onColorPicked;

  public static final List buttons_delegate$lambda$0() {
    return new ArrayList();
  }

  public ColorPickerLayout(Context context, AttributeSet attrs, int defStyleRes) {
    super(context, attrs, defStyleRes);
    this.buttons = Lazies.create(ThreadSafetyMode.NONE, ColorPickerLayout::buttons_delegate$lambda$0);
  }

  public ColorPickerLayout(Context context, AttributeSet attrs, int defStyleRes, int defaultsMask,
      DefaultConstructorMarker marker) {
    // Kotlin default-argument bridge: mask bit 2 replaces attrs with null, and bit 4 replaces
    // defStyleRes with 0.
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleRes);
  }

  public ColorPickerLayout(Context context, AttributeSet attrs) {
    // Mask 4 makes defStyleRes default to 0.
    this(context, attrs, 0, 4, null);
  }

  private final List<ImageButton> getButtons() {
    return (List)this.buttons.getValue();
  }

  public final ImageButton createButton() {
    ImageButton button = new ImageButton(this.getContext());
    button.setOnClickListener(this);
    // Each button becomes a child view as well as a list entry, so onLayout positions it.
    this.addView(button);
    return button;
  }

  // Adds buttons up to the requested count, never more than 24.
  public final void ensureButtons(int count) {
    // For example, a request for 30 buttons with 10 present adds 14, stopping at the cap.
    if (this.getButtons().size() < count) {
      for(int index = this.getButtons().size(); index < count && index < 24; ++index) {
        this.getButtons().add(this.createButton());
      }
    }

  }

  /**
   * Only visible buttons count, so buttons hidden by setColors are left out. The returned list is
   * new, so changing it does not touch the buttons.
   */
  public final List<Integer> getColors() {
    List<Integer> colors = new ArrayList<>(this.getButtons().size());
    Iterator<ImageButton> iterator = this.getButtons().iterator();

    while(iterator.hasNext()) {
      ImageButton button = iterator.next();
      if (button.getVisibility() == View.VISIBLE) {
        Drawable background = button.getBackground();
        // Relies on the SwatchDrawable that setColors installs through getSwatch on every button
        // it shows.
        colors.add(((SwatchDrawable)background).getColor());
      }
    }

    return colors;
  }

  public final Callback<Integer, Unit> getOnColorPicked() {
    return (Callback<Integer, Unit>)this.onColorPicked;
  }

  public final void setOnColorPicked(Callback<? super Integer, Unit> onColorPicked) {
    this.onColorPicked = onColorPicked;
  }

  public final void setColors(List<Integer> colors) {
    int bCount = colors.size();
    // Creates one button per color, up to 24; colors past the 24th get no button and are dropped
    // by the loop below.
    this.ensureButtons(bCount);
    int index = 0;
    Iterator<ImageButton> iterator = this.getButtons().iterator();

    while(iterator.hasNext()) {
      ImageButton button = iterator.next();
      if (index < 0) {
        CollectionIndexes.throwIndexOverflow();
      }

      // For example, 3 colors with 5 buttons: buttons 0 to 2 show the colors, while 3 and 4 turn
      // INVISIBLE and leave their cells empty.
      if (index < bCount) {
        button.setVisibility(View.VISIBLE);
        this.getSwatch(button).setColor(colors.get(index).intValue());
      } else {
        button.setVisibility(View.INVISIBLE);
      }

      ++index;
    }

  }

  // Reuses the view's swatch background, installing a new one when missing.
  public final SwatchDrawable getSwatch(ImageView view) {
    Drawable background = view.getBackground();
    SwatchDrawable swatch;
    if (background instanceof SwatchDrawable) {
      swatch = (SwatchDrawable)background;
    } else {
      swatch = null;
    }

    if (swatch == null) {
      view.setPadding(0, 0, 0, 0);
      swatch = new SwatchDrawable();
      view.setBackground(swatch);
    }

    return swatch;
  }

  // Lays the buttons out as square cells, 12 per row.
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // The cell side is the width divided by 12, rounded. For example, a width of 600 px gives 50
    // px cells, so child 13 sits in column 1, row 1, spanning 50 to 100 on both axes.
    int bLength = MathUtils.roundToInt((float)(right - left) / 12.0F);
    int i = 0;

    for(int childCount = this.getChildCount(); i < childCount; ++i) {
      View btn = this.getChildAt(i);
      int col = i % 12;
      int row = i / 12;
      int l = col * bLength;
      int t = row * bLength;
      int r = l + bLength;
      int bot = t + bLength;
      btn.layout(l, t, r, bot);
    }

  }

  @Override
  public void onClick(View v) {
    // The casts assume the click came from one of this layout's buttons carrying a swatch
    // background.
    Drawable background = ((ImageButton)v).getBackground();
    int color = ((SwatchDrawable)background).getColor();
    Callback<? super Integer, Unit> listener = this.onColorPicked;
    if (listener != null) {
      listener.invoke(color);
    }

  }

  // Moves the color to the first slot, dropping its earlier occurrence.
  public final void moveColorToFront(int color) {
    List<Integer> colors = this.getColors();
    int index = -1;
    for(int i = 0; i < colors.size(); ++i) {
      if (colors.get(i).intValue() == color) {
        index = i;
        break;
      }
    }

    if (index >= 0) {
      colors.remove(index);
    }

    // For example, [red, blue, green] with blue gives [blue, red, green]. A new color is
    // prepended, and when 24 are already visible the last one falls off.
    colors.add(0, color);
    this.setColors(colors);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
