package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmailSender extends BaseWorker {
   @Override
   public Object doWork(Unit unit, Continuation<? super Unit> continuation) {
      NavigationTree navigationTree = NavigationTree.INSTANCE;
      navigationTree.getBackupOneDrive().setState(1);

      BackupController<?> controller = ConnectionType.EMAIL.getBackupController();
      // When backup is not allowed, this returns without a toast or sending, and only the OneDrive
      // state has changed.
      if (!controller.isBackupAllowed()) {
         return Unit.INSTANCE;
      } else {
         Object[] args = new Object[]{AppContext2.getInstance().getString(ResourceIds10.EMAIL_LABEL)};
         String message = AppContext2.getInstance().format(ResourceIds10.EMAIL_SENT_FORMAT, args);
         AppContext2.getInstance().showToast(message);
         controller.getTarget().sendEmail();

         // Email state is set only after sendEmail returns.
         navigationTree.getBackupEmail().setState(1);
         return Unit.INSTANCE;
      }
   }
}
