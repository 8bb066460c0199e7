package unnamed;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/** Creates a {@code TypefaceSpan} from a {@code Typeface}. */
public final class TypefaceSpanFactory {
  /**
   * The TypefaceSpan(Typeface) constructor needs API level 28 or higher.
   */
  public static TypefaceSpan create(Typeface typeface) {
    return new TypefaceSpan(typeface);
  }
}
