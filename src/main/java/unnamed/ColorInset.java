/*
 * Backs a Protection with a solid ColorDrawable. Colors arriving through for__4 apply only until
 * setColor is called, after which the explicit color sticks. applyColor ignores an unchanged color
 * and otherwise updates the drawable and hands it to catch__2.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import androidx.core.view.insets.Protection;

public class ColorInset extends Protection {

  public final ColorDrawable colorDrawable = new ColorDrawable();
  public boolean colorExplicit;
  public int color = 0;

  public ColorInset(int side) {
    super(side);
  }

  public ColorInset(int side, int color) {
    this(side);

    setColor(color);
  }

  @Override
  public void for__4(int newColor) {
    if (!colorExplicit) {
      applyColor(newColor);
    }
  }

  public void setColor(int newColor) {
    colorExplicit = true;
    applyColor(newColor);
  }

  public final void applyColor(int newColor) {
    if (color != newColor) {
      color = newColor;

      colorDrawable.setColor(color);
      catch__2(colorDrawable);
    }
  }

  @Override
  public boolean this__3() {
    return true;
  }
}
