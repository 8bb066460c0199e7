package unnamed;

import android.graphics.fonts.Font;

public final class FontBuilders {
    /**
     * Returns a new builder seeded from an existing font.
     */
    public static android.graphics.fonts.Font.Builder createBuilder(Font font) {
        android.graphics.fonts.Font.Builder builder = new android.graphics.fonts.Font.Builder(font);
        return builder;
    }
}
