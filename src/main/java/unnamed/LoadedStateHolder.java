/*
 * Task in the LOADED state that keeps the last ImportResult it received. onResult stores that
 * result, notifies the engine host and posts a Success with the content and the result's target.
 * onExit clears it, so getOptions is null outside that span.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadedStateHolder extends BaseTask {
  @Nullable
  public ImportResult result;

  @NotNull
  public final IdleStateEnum state;

  public LoadedStateHolder() {
    this.state = IdleStateEnum.LOADED;
  }

  @NotNull
  @Override
  public IdleStateEnum getRequest() {
    return this.state;
  }

  @Nullable
  @Override
  public ImportResult getOptions() {
    return this.result;
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stopping leaves the merged file and returns to ReadyStateTask with the engine it was made
    // with.
    Router.navigateDefault(this, ReadyStateTask.class, this.requireResult(), false, 4, null);
  }

  @Override
  public void onResult(@NotNull Object event) {
    super.onResult(event);
    // The cast throws ClassCastException when event is not an ImportResult.
    this.result = (ImportResult)event;
    EngineHost.notifyStatusDefault(this, false, 1, null);
    Result2.Success success = new Result2.Success(this.requireContent(),
       ((ImportResult)event).getTarget());
    this.getEngine().postSpeechEvent(success);
  }

  @Override
  public void onExit() {
    super.onExit();
    // Dropping the result on exit means a later getOptions cannot return data from a previous
    // visit.
    this.result = null;
  }
}
