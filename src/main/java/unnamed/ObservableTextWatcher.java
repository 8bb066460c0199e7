package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import kotlin.Unit;

/**
 * Only afterTextChanged is forwarded; the before and during callbacks are ignored.
 */
public class ObservableTextWatcher implements TextWatcher {
    public UnaryFunction<? super Editable, Unit> afterTextChangedListener;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void setAfterTextChangedListener(UnaryFunction<? super Editable, Unit> unaryFunction) {
        this.afterTextChangedListener = unaryFunction;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The field is read once into a local. When no listener is set, the text change is
        // ignored.
        UnaryFunction<? super Editable, Unit> unaryFunction = this.afterTextChangedListener;
        if (unaryFunction != null) {
            unaryFunction.invoke(editable);
        }
    }
}
