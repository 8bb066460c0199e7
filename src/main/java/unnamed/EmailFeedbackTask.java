/*
 * Suspend handler that sets the work queue concurrency to 1 and, when email backup is allowed,
 * shows a prompt built from the localized backup email subject, runs the email backup helper and
 * then sets the scheduler concurrency to 1. When backup is not allowed it returns right after the
 * first concurrency change.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public final class EmailFeedbackTask extends SuspendHandler<Unit> {

	@Nullable
	@Override
	public Object perform(@NotNull final Unit key, @NotNull final Continuation<? super Unit> continuation) {
		AppGraph.INSTANCE.getWorkQueue().setConcurrency(1);
		BackupController<?> emailBackup = BackupEntry.EMAIL.getController();
		if (!emailBackup.isBackupAllowed()) {
			return Unit.INSTANCE;
		}
		String backupEmailSubjectFormatted = LocaleResourceCache.getCurrentResources().getString(StringIds.backupEmailSubject);
		String emailPrompt = LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.backupEmailPrompt, new Object[]{backupEmailSubjectFormatted});
		LocaleResourceCache.getCurrentResources().showText(emailPrompt);
		emailBackup.getHelper().run();
		AppGraph.INSTANCE.getScheduler().setConcurrency(1);
		return Unit.INSTANCE;
	}
}
