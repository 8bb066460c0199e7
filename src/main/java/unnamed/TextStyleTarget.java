/*
 * Contract for a text view whose letter spacing, line spacing and typeface can be read, and whose
 * padding, color state, size, translation and typeface style can be set.
 */
package unnamed;

import android.graphics.Typeface;

public interface TextStyleTarget {
    float getLetterSpacing2();

    float getLineSpacing2();

    Typeface getTypeface2();

    void setPadding(int horizontal, int vertical);

    void setTextColorState(AlignmentMode colorState);

    void setTextSize2(float size);

    void setTranslation(float x, float y);

    void setTypefaceStyle(Typeface typeface, int style);
}
