/*
 * Contract for reading and adjusting a text view's typeface, size, spacing, shadow, padding and
 * alignment listener.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontController {
    float getLetterSpacing();

    void setTypeface(Typeface typeface, int style);

    void setTextListener(TextAlignmentMode pListener);

    void setTextSize(float pixel);

    void setShadow(float radius, float dy);

    void setPadding(int v, int h);

    Typeface getTypeface();

    float getLineSpacing();
}
