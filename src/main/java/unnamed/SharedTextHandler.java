/*
 * Handles text shared into the app: createSource chooses a loader for the incoming Intent, and
 * onResult either opens the loaded file in NoteActivity or shows a toast.
 */
package unnamed;

import android.content.Intent;

import core.base.arch.activity.BaseActivity;
import core.writer.activity.note.NoteActivity;
import core.writer.util.EmptyTextException;

import java.io.File;
import kotlin.Unit;

public final class SharedTextHandler implements ResultHandler<File> {
  @Override
  public void onResult(BaseActivity activity, Intent source, File result, Throwable err) {
    // A null result means loading failed; an EmptyTextException gets its own message, while any
    // other error, including a null one, gets the generic message.
    if (result == null) {
      if (err instanceof EmptyTextException) {
        ResourceToaster.showToast(AppContext2.getInstance(), ResourceIds10.emptyTextMessage, null, 0, 6, null);
      } else {
        ResourceToaster.showToast(AppContext2.getInstance(), ResourceIds10.loadFailedMessage, null, 0, 6, null);
      }
    } else {
      activity.startActivity(NoteActivity.Launcher.createIntent(NoteActivity.Companion, NoteLaunchMode.INTENT_FILTER, result, null, 4, null));
    }
  }

  public UseCase<Unit, File> createSource(Intent it) {
    String type = it.getType();
    // A loader is returned when the MIME type starts with text/ or the Intent carries no
    // EXTRA_TEXT; for example, an image type with EXTRA_TEXT set gets null.
    if ((type != null && StringDecoder.startsWith(type, "text/", false, 2, null)) || !it.hasExtra(Intent.EXTRA_TEXT)) {
      return TaskExtKt2.simplify(new ShareIntentFileLoader(), it);
    }
    return null;
  }
}
