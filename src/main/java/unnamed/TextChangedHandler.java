package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Bridges a one-argument Kotlin function to EditorFragment: each call unboxes its argument as a
 * Boolean and forwards it to dispatchTextChanged on the receiving fragment.
 */
public final class TextChangedHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
  public TextChangedHandler(Object receiver) {
    super(1, receiver, EditorFragment.class, "onTextChanged", "onTextChanged(Z)V", 0);
  }

  @Override
  public Object invoke(Object value) {
    // A null or non-Boolean argument fails here, during the cast or the unboxing.
    this.onTextChanged2(((Boolean)value).booleanValue());
    return Unit.INSTANCE;
  }

  public final void onTextChanged2(boolean changed) {
    EditorFragment.dispatchTextChanged((EditorFragment)this.receiver, changed);
  }
}
