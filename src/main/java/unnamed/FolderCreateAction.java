/*
 * Checks that the session's path names an existing IMAP folder. It returns Unit when the folder
 * exists and otherwise calls ErrorsKt.fail; no folder is created here.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class FolderCreateAction implements UseCase<Session5, Unit> {
    @Override // unnamed.Converter4
    public Object exec(Session5 session, Continuation<? super Unit> continuation) {
        AbstractMailFolder openImapFolder = MailUtils.openImapFolder$default(session, session.getPath(), 0, 2, null);
        boolean exists = false;
        // A null result from openImapFolder$default is treated the same as a folder that reports
        // it does not exist.
        if (openImapFolder != null && openImapFolder.isExists()) {
            exists = true;
        }
        if (exists) {
            return Unit.INSTANCE;
        }
        ErrorsKt.fail("Folder ", session.getPath(), " does not exist and cannot be created");
        return null;
    }
}
