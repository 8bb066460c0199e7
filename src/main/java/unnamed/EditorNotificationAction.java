package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

import java.io.File;
import kotlin.Unit;

public final class EditorNotificationAction extends ItemClickHandler {
  public final BarPosition barPosition = BarPosition.NOTIFICATION;

  public static Unit onConfirmed(
      EditorNotificationAction action,
      Context context,
      ActionContext host,
      Boolean confirmed
  ) {
    // Only an explicit TRUE saves. false or null does nothing.
    if (KotlinStubsKt.objectsEqual(confirmed, Boolean.TRUE)) {
      action.saveNoteToFile((EditorActivity) context, host);
    }
    return Unit.INSTANCE;
  }

  @Override
  public BarPosition createViewModel() {
    return barPosition;
  }

  @Override
  public void dispatchEvent(
      Context context,
      ActionContext host,
      boolean longPress,
      boolean override
  ) {
    // Other contexts are ignored. saveNoteToFile relies on this for its EditorActivity cast.
    if (!(context instanceof EditorActivity)) {
      return;
    }
    FileSource fileSource = host.find(FileSource.class);
    boolean hasFileReady = fileSource != null
        && fileSource.isReady();
    // Without a ready file source there is nothing to save, so no dialog is shown.
    if (!hasFileReady) {
      return;
    }
    ChoiceDialog.Companion.show(
        (FragmentActivity) context,
        4,
        (confirmed) -> onConfirmed(this, context, host, confirmed)
    );
  }

  public final void saveNoteToFile(EditorActivity context, ActionContext host) {
    boolean crypto = (MmkvConfigStore.getConstValue().isEncrypted() ? true : false);
    String noteText = host.require(EditorEvent.class).getContent().getTextOpt().get();
    File targetFile = host.require(FileSource.class).getSource();

    // When encryption is off, the notification is shown directly. When it is on, the note goes
    // into the cache keyed by canonical path.
    if (!crypto) {
      NoteNotificationHelper.INSTANCE.showNoteNotification(targetFile,
          noteText);
    } else {
      String path = FileUtils2.canonicalPath(targetFile);
      NoteCacheStore cache = NoteCacheStore.instance;
      Object existing = cache.findNote(path);
      // An existing entry for the path is kept, so a second save adds no duplicate.
      if (existing != null) return;
      // Default mask 4 leaves the third parameter at its default.
      cache.addNote(path, NoteNotificationHelper.fillNotification$default(
          NoteNotificationHelper.INSTANCE, targetFile, noteText, 0, 4, null));
    }
  }

  @Override
  public int resolveImageRes(Host view, BarPosition position) {
    // Encrypted mode uses the superclass image. Otherwise a fixed drawable is used.
    if (MmkvConfigStore.getConstValue().isEncrypted()) {
      int terminateRes = super.resolveImageRes(view, position);
      return terminateRes;
    }
    return DrawableIds2.drawableUpperU0;
  }
}
