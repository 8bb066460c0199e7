/*
 * Notification-bar tool for the editor that asks for confirmation and then puts the current note
 * into a notification. A click passes only in an EditorActivity whose FileSource3 component is
 * ready. The dialog answer goes to onConfirmed, and a true answer calls saveNoteToFile. The
 * pin-to-notification-bar setting chooses both the save path and the icon.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import core.writer.activity.editor.EditorActivity;

import java.io.File;
import kotlin.Unit;

public final class EditorNotificationAction extends TopTool {
  public final BarPosition barPosition = BarPosition.NOTIFICATION;

  public static Unit onConfirmed(
      EditorNotificationAction action,
      Context context,
      ActionContext host,
      Boolean confirmed
  ) {
    // Null and false both end up here as no action; only an explicit TRUE saves.
    if (KotlinStubsKt.objectsEqual(confirmed, Boolean.TRUE)) {
      action.saveNoteToFile((EditorActivity) context, host);
    }
    return Unit.INSTANCE;
  }

  @Override
  public BarPosition getMode() {
    return barPosition;
  }

  @Override
  public void onClick(
      Context context,
      ActionContext host,
      boolean longPress,
      boolean override
  ) {
    if (!(context instanceof EditorActivity)) {
      return;
    }
    // A missing component and one that is not ready both stop the click before any dialog appears.
    FileSource3 fileSource = host.findComponent(FileSource3.class);
    boolean hasFileReady = fileSource != null
        && fileSource.isReady();
    if (!hasFileReady) {
      return;
    }
    // The cast assumes the EditorActivity checked above is a FragmentActivity.
    ChoiceDialog.Companion.show(
        (FragmentActivity) context,
        4,
        (confirmed) -> onConfirmed(this, context, host, confirmed)
    );
  }

  public final void saveNoteToFile(EditorActivity context, ActionContext host) {
    boolean crypto = (MmkvConfigStore.getConstValue().getPinToNotificationBar() ? true : false);
    String noteText = host.requireComponent(EditorEventsProvider.class).getScreen().getTextOpt().getTextString();
    File targetFile = host.requireComponent(FileSource3.class).getSource();

    // When the setting is off, the notification is shown directly and nothing is cached.
    if (!crypto) {
      NoteNotificationHelper.INSTANCE.showNoteNotification(targetFile,
          noteText);
    } else {
      String path = FileUtils.getCanonicalPathOf(targetFile);
      NoteCacheStore cache = NoteCacheStore.instance;
      // The cache is keyed by canonical path, so one file opened through different paths still
      // counts once. An existing entry stops a second notification for the same file.
      Object existing = cache.findNote(path);
      if (existing != null) return;
      // Mask 4 marks the third argument as defaulted, so the 0 passed here is replaced by that
      // parameter's default.
      cache.addNote(path, NoteNotificationHelper.showNotification$default(
          NoteNotificationHelper.INSTANCE, targetFile, noteText, 0, 4, null));
    }
  }

  @Override
  public int getIconResource(Host view, BarPosition position) {
    // With the setting on, the superclass icon is used; otherwise a fixed drawable is returned.
    if (MmkvConfigStore.getConstValue().getPinToNotificationBar()) {
      int terminateRes = super.getIconResource(view, position);
      return terminateRes;
    }
    return DrawableIds2.drawableUpperU0;
  }
}
