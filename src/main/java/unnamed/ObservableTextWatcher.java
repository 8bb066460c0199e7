/*
 * TextWatcher that ignores the before-change and during-change callbacks and forwards only the
 * final Editable to an optional listener. With no listener set, edits are ignored.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.Unit;

public class ObservableTextWatcher implements TextWatcher {
    public UnaryFunction<? super Editable, Unit> afterTextChangedListener;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public final void setAfterTextChangedListener(UnaryFunction<? super Editable, Unit> listener) {
        this.afterTextChangedListener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reading the field once means the null check and the call use the same listener, even if
        // it is replaced at that moment.
        UnaryFunction<? super Editable, Unit> listener = this.afterTextChangedListener;
        if (listener != null) {
            listener.invoke(editable);
        }
    }
}
