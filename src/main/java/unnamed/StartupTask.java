package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StartupTask implements UseCase<Unit, Unit> {
  @Override
  public Object exec(Unit item, Continuation<? super Unit> continuation2) {
    if (!WidgetNoteBoard.INSTANCE.isReady()) {
      AppGraph.INSTANCE.getRefresher().requestRefresh(1);
    }
    if (!TodoWidgetHelper.INSTANCE.isReady()) {
      AppGraph.INSTANCE.getWidgetRefresher().requestRefresh(1);
    }
    return Unit.INSTANCE;
  }
}
