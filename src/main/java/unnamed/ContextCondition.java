package unnamed;

import android.content.Context;

/**
 * A condition on a context, such as its screen orientation, under which a window styler applies a
 * change to the system bars.
 */
public interface ContextCondition {

    /** Holds for every context. */
    ContextCondition ALL = context -> true;

    boolean isApplicable(Context context);
}
