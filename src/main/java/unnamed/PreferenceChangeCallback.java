/*
 * Turns a one-argument callback into a trigger: it ignores the value it receives, calls dispatch
 * on the held ViewModelBase3, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PreferenceChangeCallback implements UnaryFunction {
  public final ViewModelBase3 $saveCallbackSource;

  public PreferenceChangeCallback(ViewModelBase3 task) {
    this.$saveCallbackSource = task;
  }

  @Override
  public Object invoke(Object obj) {
    runCallback(obj);
    return Unit.INSTANCE;
  }

  public final void runCallback(Object param) {
    this.$saveCallbackSource.dispatch();
  }
}
