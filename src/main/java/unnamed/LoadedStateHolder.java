package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadedStateHolder extends SpeechResultBase {
  @Nullable
  public ImportResult result;

  @NotNull
  public final IdleStateEnum state;

  public LoadedStateHolder() {
    this.state = IdleStateEnum.LOADED;
  }

  @NotNull
  @Override
  public IdleStateEnum getState() {
    return this.state;
  }

  @Nullable
  @Override
  public ImportResult getResult() {
    return this.result;
  }

  @Override
  public void onEnter() {
    super.onEnter();
    // Moves straight on to ReadyStateTask, so a result must already be present when this state is
    // entered.
    StateMachine.moveTo$default(this, ReadyStateTask.class, this.requireResult(), false, 4, null);
  }

  @Override
  public void onEvent(@NotNull Object event) {
    super.onEvent(event);
    // event must be an ImportResult, or the cast throws ClassCastException.
    this.result = (ImportResult)event;
    EngineHost.notifyStatusDefault(this, false, 1, null);
    SpeechEvent.Success success = new SpeechEvent.Success(this.requireContent(),
       ((ImportResult)event).getTarget());
    this.getSpeaker().postSpeechEvent(success);
  }

  @Override
  public void onExit() {
    super.onExit();
    // Cleared so a stale result never carries into the next entry.
    this.result = null;
  }
}
