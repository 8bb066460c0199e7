/*
 * Caches three dimension sizes in px and wires an edit text to clear validation errors on typing.
 * Each size is read from the current resources on its first getter call and then kept for the life
 * of the process. bindErrorClearing records its watcher in the field's tag, which is how a second
 * bind on the same field is detected and skipped.
 */
package unnamed;

import android.text.Editable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class TextInputUtils {
    /**
     * NONE mode does no locking, so the first read is assumed to happen on one thread; later
     * resource changes do not update the cached value.
     */
    public static final Lazy returnSizeValue
            = LazyKt.lazy(LazyThreadSafetyMode.NONE, TextInputUtils::readReturnSize);
    public static final Lazy staticSizeValue
            = LazyKt.lazy(LazyThreadSafetyMode.NONE, TextInputUtils::readStaticSize);
    public static final Lazy switchSizeValue
            = LazyKt.lazy(LazyThreadSafetyMode.NONE, TextInputUtils::readSwitchSize);

    public static final int getSwitchSize() {
        return ((Number) switchSizeValue.getValue()).intValue();
    }

    /**
     * Clears the errors of the given layouts as soon as the text changes; binds only once per field.
     */
    public static final void bindErrorClearing(
            TextInputEditText _this,
            TextInputLayout inputLayout,
            TextInputLayout errorLayout
    ) {
        Object tag = _this.getTag();

        // An existing watcher in the tag means the field is already bound, so no duplicate
        // listener is added. Any other tag is replaced below.
        if ((tag instanceof ObservableTextWatcher ? (ObservableTextWatcher) tag : null) != null) {
            return;
        }

        ObservableTextWatcher watcher = new ObservableTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The superclass callback runs first so its own behavior is kept before the errors
                // are cleared.
                super.afterTextChanged(editable);
                inputLayout.setError(null);
                TextInputLayout layout = errorLayout;
                if (layout != null) {
                    layout.setError(null);
                }
            }
        };
        _this.setTag(watcher);
        _this.addTextChangedListener(watcher);
    }

    public static void bindErrorClearing$default(
            TextInputEditText _this,
            TextInputLayout inputLayout,
            TextInputLayout errorLayout,
            int mask,
            Object marker
    ) {
        // Bit 2 marks errorLayout as omitted, which becomes null so that only inputLayout is
        // cleared.
        bindErrorClearing(_this, inputLayout, (mask & 2) != 0 ? null : errorLayout);
    }

    public static int readSwitchSize() {
        return LocaleResourceCache.getCurrentResources().getDimensionPx(DimenResIds.dimenSwitch);
    }

    public static final int getReturnSize() {
        return ((Number) returnSizeValue.getValue()).intValue();
    }

    public static int readReturnSize() {
        return LocaleResourceCache.getCurrentResources().getDimensionPx(DimenResIds.dimenReturn);
    }

    public static final int getStaticSize() {
        return ((Number) staticSizeValue.getValue()).intValue();
    }

    public static int readStaticSize() {
        return LocaleResourceCache.getCurrentResources().getDimensionPx(DimenResIds.dimenStatic);
    }
}
