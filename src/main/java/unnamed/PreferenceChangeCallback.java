package unnamed;

import kotlin.Unit;

public final class PreferenceChangeCallback implements UnaryFunction {
  public final CountedTask $saveCallbackSource;

  public PreferenceChangeCallback(CountedTask task) {
    this.$saveCallbackSource = task;
  }

  @Override
  public Object invoke(Object obj) {
    runCallback(obj);
    return Unit.INSTANCE;
  }

  public final void runCallback(Object param) {
    this.$saveCallbackSource.attempt();
  }
}
