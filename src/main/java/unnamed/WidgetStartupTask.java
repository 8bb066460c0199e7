package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class WidgetStartupTask implements UseCase<Unit, Unit> {
  @Override
  public Object exec(Unit item, Continuation<? super Unit> continuation2) {
    if (!WidgetNoteBoard.INSTANCE.hasWidgets()) {
      NavigationTree.widgetNoteBoard.updateValue(1);
    }
    if (!TodoWidgetHelper.INSTANCE.hasWidgets()) {
      NavigationTree.INSTANCE.getWidgetTodo().updateValue(1);
    }
    return Unit.INSTANCE;
  }
}
