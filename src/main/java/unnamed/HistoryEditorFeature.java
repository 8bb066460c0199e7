/*
 * Click handler for the HISTORY bar position. Inside an EditorActivity it opens a
 * FileIndexFragment for the current file's canonical path. Choosing a snapshot there replaces the
 * editor text with that snapshot and shows a HISTORY_RESTORED toast.
 */
package unnamed;

import android.content.Context;

import core.writer.activity.editor.EditorActivity;

import java.io.File;

public final class HistoryEditorFeature extends ItemClickHandler {
   public final BarPosition type;

   public HistoryEditorFeature() {
      this.type = BarPosition.HISTORY;
   }

   /**
    * Filter callback for the fragment that always returns null. Mask 1 makes toText$default use
    * the default for its boolean argument, so the false passed here is not used.
    */
   public static Boolean applySnapshot(EditorActivity editor, FileSnapshot snapshot) {
      editor.events().get(EditorEvent.class).getEditor().getTextOpt().set(FileSnapshot.toText$default(snapshot, false, 1, null));
      ResourceToaster.showToast$default(AppContext2.getContext(), ResourceIds10.HISTORY_RESTORED, null, 0, 6, null);
      return null;
   }

   @Override
   public BarPosition createViewModel() {
      return this.type;
   }

   @Override
   public void dispatchEvent(Context context, ActionContext event, boolean isPrimary, boolean isEditing) {
      EditorActivity activity;
      // Any other context leaves activity null, so the click does nothing.
      if (context instanceof EditorActivity) {
         activity = (EditorActivity)context;
      } else {
         activity = null;
      }

      if (activity != null) {
         EditorActivity editor = activity;
         File source = editor.events().get(FileSource.class).getSource();
         // The canonical path identifies which file's snapshots the fragment lists.
         FileIndexFragment fragment = FileIndexFragment.Companion.newInstance(FileUtils2.canonicalPath(source));
         fragment.setFilter((it) -> {
            return applySnapshot(editor, it);
         });
         fragment.show(editor);
      }
   }
}
