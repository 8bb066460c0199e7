/*
 * Repositions an already built popup menu through reflection. The declared field named case on ky7
 * is looked up once and cached. showPopupAt then follows it to a MenuPopupHelper, through try__3()
 * to a wrapper, and reads the wrapper's mPopup field to reach a MenuPopupImpl. It sets the offsets
 * on that popup and shows it again. Failures end in null or false instead of an exception.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class MenuPopupKt {

    // Resolved once; holds null when the popup field cannot be looked up.
    public static final kotlin.Lazy popupFieldLazy;

    static {
        final Function0 lookup = MenuPopupKt::lookupPopupField;
        // NONE mode puts no lock around the first lookup. The wrapper turns any thrown lookup
        // failure into a cached null.
        popupFieldLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                try {
                    return lookup.invoke();
                } catch (Throwable e) {
                    return null;
                }
            }
        });
    }

    /**
     * Default-argument entry point. Mask bit 1 drops horizontalOffset and bit 2 drops
     * verticalOffset. For example, mask 3 passes both as null, so showPopupAt returns false at
     * once. marker is ignored.
     */
    public static boolean showPopupAt$default(ky7 popupMenu, Integer horizontalOffset, Integer verticalOffset, int mask, Object marker) {
        if ((mask & 1) != 0) {
            horizontalOffset = null;
        }

        if ((mask & 2) != 0) {
            verticalOffset = null;
        }

        return showPopupAt(popupMenu, horizontalOffset, verticalOffset);
    }

    public static Field lookupPopupField() {
        try {
            Field field = ky7.class.getDeclaredField("case");
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            // sneakyThrow rethrows the reflection exception unchanged, and the lazy wrapper
            // catches it.
            throw sneakyThrow(e);
        }
    }

    public static final Field getPopupField() {
        return (Field) popupFieldLazy.getValue();
    }

    /**
     * Reaches the inner popup window through reflection, applies the given offsets and shows it again.
     * Returns whether any offset was applied.
     */
    public static final boolean showPopupAt(ky7 popupMenu, Integer horizontalOffset, Integer verticalOffset) {
        popupMenu.getClass();
        // With no offset to apply, nothing is touched and the popup is not shown again.
        if (horizontalOffset == null && verticalOffset == null) {
            return false;
        }

        try {
            Field popupField = getPopupField();
            Object helperObject = popupField != null ? popupField.get(popupMenu) : null;
            androidx.appcompat.view.menu.MenuPopupHelper helper = helperObject instanceof androidx.appcompat.view.menu.MenuPopupHelper
                    ? (androidx.appcompat.view.menu.MenuPopupHelper) helperObject : null;
            MenuPopupWrapper wrapper = helper != null ? helper.try__3() : null;
            // getDeclaredField sees only fields declared on the wrapper's exact runtime class. A
            // missing field throws, and the catch returns false.
            Field innerField = wrapper != null ? wrapper.getClass().getDeclaredField("mPopup") : null;
            Object innerPopup;
            if (innerField != null) {
                innerField.setAccessible(true);
                innerPopup = innerField.get(wrapper);
            } else {
                innerPopup = null;
            }

            MenuPopupImpl popup = innerPopup instanceof MenuPopupImpl ? (MenuPopupImpl) innerPopup : null;
            boolean changed = false;
            if (horizontalOffset != null && popup != null) {
                popup.setHorizontalOffset(horizontalOffset);
                changed = true;
            }

            if (verticalOffset != null && popup != null) {
                popup.setVerticalOffset(verticalOffset);
                changed = true;
            }

            // This point is reached only with at least one non-null offset, so a found popup has
            // always had an offset set before it is shown again.
            if (popup != null) {
                popup.show();
            }

            return changed;
        } catch (Throwable e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without being declared. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
