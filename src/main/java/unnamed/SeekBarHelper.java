/*
 * Adds tick-mark support to a SeekBar on top of ProgressBarHelper. loadFromAttributes reads the
 * thumb, the tick drawable and the tick tint from the style. setTickMark installs a drawable with
 * the SeekBar as its callback and matches its state. Tint is applied only once a tint list or mode
 * has been given, by wrapping a mutated drawable, so the field may come to hold that wrapper.
 * updateTickState and jumpTickToCurrentState keep the tick state in step with the SeekBar.
 * drawTickMarks paints max plus one evenly spaced ticks across the padded width.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;
import androidx.core.view.ViewCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Draws the tick marks of a {@link SeekBar} and applies their tint.
 */
public class SeekBarHelper extends ProgressBarHelper {

  public final SeekBar seekBar;
  public Drawable tickMark;
  public ColorStateList tickTintList = null;
  public PorterDuff.Mode tickTintMode = null;
  /**
   * Both flags record that a tint was given at all, so a null list or mode read from attributes
   * still counts as set.
   */
  public boolean hasTickTintList = false;
  public boolean hasTickTintMode = false;

  public SeekBarHelper(SeekBar view) {
    super(view);
    seekBar = view;
  }

  public void updateTickState() {
    if (tickMark != null && tickMark.isStateful()) {
      // setState returns true only when the drawable's appearance changed, so a redraw is
      // requested only then.
      if (tickMark.setState(seekBar.getDrawableState())) {
        seekBar.invalidateDrawable(tickMark);
      }
    }
  }

  public void jumpTickToCurrentState() {
    if (tickMark != null) {
      tickMark.jumpToCurrentState();
    }
  }

  public void setTickMark(Drawable tickMark) {
    if (this.tickMark != null) {
      // Detaching the old drawable stops it from invalidating this SeekBar after it is replaced.
      this.tickMark.setCallback(null);
    }
    this.tickMark = tickMark;
    if (tickMark != null) {
      tickMark.setCallback(seekBar);
      DrawableCompat.setLayoutDirection(tickMark, seekBar.getLayoutDirection());
      if (tickMark.isStateful()) {
        tickMark.setState(seekBar.getDrawableState());
      }
      // Reapplies any stored tint, so the tint survives a change of tick mark.
      applyTickTint();
    }
    seekBar.invalidate();
  }

  public final void applyTickTint() {
    if (tickMark != null && (hasTickTintList || hasTickTintMode)) {
      // mutate keeps the tint from reaching other drawables that share the same constant state,
      // and wrap lets DrawableCompat tint it.
      tickMark = DrawableCompat.wrap(tickMark.mutate());
      if (hasTickTintList) {
        DrawableCompat.setTintList(tickMark, tickTintList);
      }
      if (hasTickTintMode) {
        DrawableCompat.setTintMode(tickMark, tickTintMode);
      }
      if (tickMark.isStateful()) {
        tickMark.setState(seekBar.getDrawableState());
      }
    }
  }

  public void drawTickMarks(Canvas canvas) {
    if (tickMark != null) {
      final int count = seekBar.getMax();
      // With max 0 or 1 no ticks are drawn.
      if (count > 1) {
        final int w = tickMark.getIntrinsicWidth();
        final int h = tickMark.getIntrinsicHeight();
        // A negative intrinsic size, meaning none, gives a half size of 1, so the tick becomes a 2
        // by 2 box centred on the origin.
        final int halfW = w >= 0 ? w / 2 : 1;
        final int halfH = h >= 0 ? h / 2 : 1;
        tickMark.setBounds(-halfW, -halfH, halfW, halfH);

        // Example: width 300, left and right padding 10 each and max 4 give a spacing of 70, so
        // the ticks land at x 10, 80, 150, 220 and 290.
        final float SPACING = (seekBar.getWidth() - seekBar.getPaddingLeft()
            - seekBar.getPaddingRight())
            / (float) count;

        // Saving and restoring to this count undo all the translations, so later drawing on the
        // canvas is unaffected.
        final int saveCount = canvas.save();
        // Moves the origin to the left padding edge at the vertical centre, where the bounds
        // centred on zero place each tick.
        canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
        for (int i = 0; i <= count; i++) {
          tickMark.draw(canvas);
          canvas.translate(SPACING, 0);
        }
        canvas.restoreToCount(saveCount);
      }
    }
  }

  @Override
  public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    super.loadFromAttributes(attrs, defStyleAttr);
    AttributeReader a =
        AttributeReader.obtainStyledRange(
            seekBar.getContext(), attrs, StyleableIds.seekBar, defStyleAttr, 0);

    ViewCompat.saveAttributeDataForStyleable(seekBar,
        seekBar.getContext(),
        StyleableIds.seekBar,
        attrs,
        a.getTypedArray(),
        defStyleAttr,
        0);
    Drawable drawableThumb = a.getDrawableResourceOrNull(StyleableIds.seekBarThumb);

    if (drawableThumb != null) {
      seekBar.setThumb(drawableThumb);
    }
    // A null tick drawable clears any existing one.
    setTickMark(a.getDrawable(StyleableIds.seekBarTickMark));

    if (a.hasValue(StyleableIds.seekBarTickMarkTintMode)) {
      tickTintMode =
          PorterDuffModeConverter.parseTintMode(
              a.getInt(StyleableIds.seekBarTickMarkTintMode, -1), tickTintMode);
      hasTickTintMode = true;
    }
    if (a.hasValue(StyleableIds.seekBarTickMarkTint)) {
      tickTintList = a.getColorStateList(StyleableIds.seekBarTickMarkTint);
      hasTickTintList = true;
    }
    a.recycle();
    // Runs after the tint fields are read, so the tick drawable set above receives the styled
    // tint.
    applyTickTint();
  }
}
