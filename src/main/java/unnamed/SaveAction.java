/*
 * Toolbar action that reports the SAVE bar position. A click requires a non-null context and
 * action context, then resets the CacheController component obtained from the action context.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import android.content.Context;

public final class SaveAction extends TopTool {
    public final BarPosition mode = BarPosition.SAVE;

    @Override
    public BarPosition getMode() {
        return mode;
    }

    @Override
    public void onClick(final Context context, final ActionContext actionContext, final boolean force, final boolean noToast) {
        requireNonNull(context);
        requireNonNull(actionContext);

        actionContext.requireComponent(CacheController.class).reset();
    }
}
