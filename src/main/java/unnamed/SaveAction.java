package unnamed;

import static java.util.Objects.requireNonNull;

import android.content.Context;

public final class SaveAction extends TopTool {
    public final EditorMode mode = EditorMode.SAVE;

    @Override
    public EditorMode getMode() {
        return mode;
    }

    @Override
    public void save(final Context context, final ActionContext actionContext, final boolean force, final boolean noToast) {
        requireNonNull(context);
        requireNonNull(actionContext);

        // Only the attached CacheController is reset; the force and noToast flags do not change
        // what happens.
        actionContext.attached(CacheController.class).reset();
    }
}
