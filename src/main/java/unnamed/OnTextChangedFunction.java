/*
 * Acts as a bound function reference that turns a one-argument Function1 call into
 * EditorFragment3's onTextChanged on the owner object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnTextChangedFunction extends FunctionReferenceImpl implements Function1 {

    public OnTextChangedFunction(Object owner) {
        super(1, owner, EditorFragment3.class, "onTextChanged", "onTextChanged(Z)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // The argument is unboxed from Boolean, so passing null throws a NullPointerException.
        this.invokeTextChanged((Boolean) value);
        return Unit.INSTANCE;
    }

    public final void invokeTextChanged(boolean value) {
        EditorFragment3.dispatchTextChanged((EditorFragment3) this.receiver, value);
    }
}
