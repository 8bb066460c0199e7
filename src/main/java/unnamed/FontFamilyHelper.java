package unnamed;

import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilyHelper {
  /**
   * Creates a {@link FontFamily.Builder} that starts with the given font.
   *
   * @param font the initial font of the family
   */
  public static FontFamily.Builder newBuilder( Font font) {
    // The font becomes the family's first entry; add more with addFont.
    return new FontFamily.Builder(font);
  }
}
