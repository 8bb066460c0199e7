/*
 * Applies horizontal and vertical offsets to an AppCompat PopupMenu by reading its private mPopup
 * field through reflection, following the popup helper to its MenuPopupWindow, setting the offsets
 * and showing it again. The PopupMenu field lookup is cached lazily, and a failed lookup leaves
 * null instead of throwing. applyOffsets$default drops masked offsets before delegating. Any
 * failure while walking the reflection chain is swallowed and reported as false.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.MenuPopupWindow;
import androidx.appcompat.widget.PopupMenu;

import java.lang.reflect.Field;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class PopupMenuHelper {
    /**
     * Holds the mPopup Field or null. NONE mode does no synchronization, so concurrent first reads
     * may each run the lookup.
     */
    public static final Lazy caseFieldLazy;

    static {
        ResultFunction getter = PopupMenuHelper::lookupCaseField;
        caseFieldLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new Function0() {
                    @Override
                    public final Object invoke() {
                        try {
                            // A failed lookup becomes null, so getCaseField returns null instead
                            // of throwing.
                            return getter.invoke();
                        } catch (Throwable ignored) {
                            return null;
                        }
                    }
                });
    }

    public static boolean applyOffsets$default(PopupMenu menu, Integer offsetX, Integer offsetY, int mask, Object marker) {
        Integer resolvedOffsetY = offsetY;
        Integer resolvedOffsetX = offsetX;

        // Bit 1 of mask drops offsetX and bit 2 drops offsetY, so both then fall back to
        // null.
        if ((mask & 1) != 0) {
            resolvedOffsetX = null;
        }
        if ((mask & 2) != 0) {
            resolvedOffsetY = null;
        }

        return applyOffsets(menu, resolvedOffsetX, resolvedOffsetY);
    }

    public static Field lookupCaseField() {
        try {
            Field field = PopupMenu.class.getDeclaredField("mPopup");
            // setAccessible is required because mPopup is not public; without it field.get throws
            // IllegalAccessException.
            field.setAccessible(true);
            return field;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchecked, and the lazy initializer turns it into
            // null.
            throw sneakyThrow(thrown);
        }
    }

    public static final Field getCaseField() {
        return (Field) caseFieldLazy.getValue();
    }

    public static final boolean applyOffsets(PopupMenu menu, Integer offsetX, Integer offsetY) {
        boolean updated;
        // With both offsets null nothing is done and no reflection is attempted.
        if (!((offsetX == null) && (offsetY == null))) {
            try {
                // Each step below passes null along when the previous one found nothing, so a
                // missing link ends with popupWindow still null.
                Field field = getCaseField();
                ListPopupWindow popupWindow = null;

                Object fieldValue;
                if (field != null) {
                    fieldValue = field.get(menu);
                } else {
                    fieldValue = null;
                }

                MenuPopupHelper cascadeMenu = null;
                if (fieldValue instanceof MenuPopupHelper) {
                    cascadeMenu = (MenuPopupHelper) fieldValue;
                }

                Object menuHelper;
                if (cascadeMenu != null) {
                    menuHelper = cascadeMenu.getPopup();
                } else {
                    menuHelper = null;
                }

                Field menuPopupField;
                if (menuHelper != null) {
                    // getDeclaredField searches only the runtime class of the popup and not its
                    // superclasses, so a popup class that inherits mPopup throws
                    // NoSuchFieldException, which is caught below.
                    menuPopupField = menuHelper.getClass().getDeclaredField("mPopup");
                } else {
                    menuPopupField = null;
                }

                Object popupObj;
                if (menuPopupField != null) {
                    menuPopupField.setAccessible(true);
                    popupObj = menuPopupField.get(menuHelper);
                } else {
                    popupObj = null;
                }

                if (popupObj instanceof MenuPopupWindow) {
                    popupWindow = (MenuPopupWindow) popupObj;
                }

                boolean updatedByX = false;
                // Offsets are applied only when the reflected object really is a MenuPopupWindow.
                if (offsetX != null && popupWindow != null) {
                    popupWindow.setHorizontalOffset(offsetX);
                    updatedByX = true;
                }

                updated = updatedByX;

                if (offsetY != null && popupWindow != null) {
                    popupWindow.setVerticalOffset(offsetY);
                    updated = true;
                }

                if (popupWindow != null) {
                    // show is called only when the window was found, and here at least one offset
                    // was applied, so updated is true.
                    popupWindow.show();
                    return updated;
                }
                return updated;
            } catch (Throwable ignored) {
            }
        } else {
            return false;
        }

        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(thrown).
        throw (T) thrown;
    }
}
