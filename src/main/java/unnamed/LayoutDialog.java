/*
 * Dialog carrying a DialogLayout, which must be set after construction, and an optional key
 * filter. getLayout fails with Kotlin's UninitializedPropertyAccessException until setLayout has
 * run.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class LayoutDialog extends BaseDialog {
    @NonNull
    public DialogLayout layout;

    @Nullable
    public Function1<? super Integer, Boolean> keyFilter;

    public LayoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void setKeyFilter(@Nullable Function1<? super Integer, Boolean> force) {
        keyFilter = force;
    }

    public final void setLayout(@NonNull DialogLayout layout) {
        // Rejects null here, so getLayout's check only trips on a layout that was never set.
        this.layout = Objects.requireNonNull(layout);
    }

    @NonNull
    public final DialogLayout getLayout() {
        DialogLayout layout = this.layout;
        if (layout != null) {
            return layout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("layout");
        // Not reached, because the call above always throws.
        return null;
    }

    public final boolean acceptsKey(int keyCode) {
        Function1<? super Integer, Boolean> filter = keyFilter;
        // With no filter every key is refused; otherwise the filter's answer is returned.
        return filter != null && filter.invoke(keyCode);
    }
}
