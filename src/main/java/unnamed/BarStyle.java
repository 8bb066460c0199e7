package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The look of a system bar's icons: DEFAULT leaves the bar as it is, LIGHT asks for the light
 * appearance (dark icons on a light bar), DARK for the dark one, THEME for the light appearance
 * unless the context is in night mode.
 */
public enum BarStyle {
    DEFAULT,
    LIGHT,
    DARK,
    THEME;

    public boolean isSpecified() {
        return this != DEFAULT;
    }

    public boolean isLight(Context context) {
        if (this == THEME) {
            int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return night != Configuration.UI_MODE_NIGHT_YES;
        }
        return this == LIGHT;
    }
}
