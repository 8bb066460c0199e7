package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** A screen orientation, as a condition that holds while the context's configuration is in it. */
public enum Orientation implements ContextCondition {
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE),
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT);

    public final int configOrientation;

    Orientation(int configOrientation) {
        this.configOrientation = configOrientation;
    }

    public boolean matches(Context context) {
        return context.getResources().getConfiguration().orientation == configOrientation;
    }

    public boolean isApplicable(Context context) {
        return matches(context);
    }
}
