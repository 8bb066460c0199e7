package unnamed;

import android.content.Context;
import android.view.PointerIcon;

/**
 * Wrapper of {@link PointerIcon}
 */
public final class PointerIconWrapper {

    /**
     * {@link PointerIcon} instance.
     */
    public final PointerIcon pointerIcon;

    public PointerIconWrapper(PointerIcon pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    /**
     * Create a new {@link PointerIconWrapper} from the given context and PointerIcon type.
     *
     * @param context The context entity.
     * @param type    Pointer type
     * @return new instance of {@link PointerIconWrapper}
     */
    public static PointerIconWrapper create(Context context, int type) {
        return new PointerIconWrapper(Compat.getSystemIcon(context, type));
    }

    /**
     * @return {@link PointerIcon} instance.
     */
    public Object getPointerIcon() {
        return pointerIcon;
    }

    public static class Compat {
        public static PointerIcon getSystemIcon(Context context, int type) {
            return PointerIcon.getSystemIcon(context, type);
        }
    }
}
