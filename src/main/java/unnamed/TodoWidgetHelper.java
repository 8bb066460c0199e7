/*
 * Singleton that gives a to-do home screen widget its item cache, renderer and provider class,
 * backed by one NoteBoard built on first use. getTargetFile derives the to-do file from a
 * localized name, the configured text extension and the app root directory, and caches the result
 * in two static fields. shouldRefresh compares the board's file with that target by reference.
 * When they differ, it points the board at the new file and reloads it.
 */
package unnamed;

import core.writer.provider.todo.TodoWidgetProvider;

import java.io.File;
import java.util.Locale;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TodoWidgetHelper extends BaseWidgetProvider<TrackCursor> {
   public static final TodoWidgetHelper INSTANCE = new TodoWidgetHelper();
   public static final ItemCache stateHolder = new ItemCache(INSTANCE);
   public static final TodoAppWidget widgetUpdater = new TodoAppWidget();
   public static final Class<TodoWidgetProvider> widgetClass = TodoWidgetProvider.class;
   public static File cachedParentDir;
   public static File cachedFile;
   /**
    * LazyKt.lazy without a mode is synchronized, so the board is built once even under concurrent
    * first access.
    */
   public static final Lazy stateLazy = LazyKt.lazy(TodoWidgetHelper::createNoteBoard);

   @Override
   public boolean shouldRefresh() {
      // This unlocked fast path relies on reference equality. getTargetFile keeps returning the
      // same cached File until the directory or name changes.
      if (this.getState().getFile() == this.getTargetFile()) {
         return false;
      }

      // The check is repeated under the lock so that only one caller switches and reloads the
      // board. A racing caller then finds the files equal and returns false.
      synchronized(this) {
         TodoWidgetHelper helper = INSTANCE;
         File current = helper.getState().getFile();
         File target = helper.getTargetFile();
         if (current != target) {
            helper.getState().setFile(target);
            helper.getState().reload();
            return true;
         }
      }

      return false;
   }

   public final int getWidgetCount() {
      return this.getState().getTarget().getCount();
   }

   @Override
   public ItemCache getItems() {
      return stateHolder;
   }

   @Override
   public TodoAppWidget getRenderer() {
      return widgetUpdater;
   }

   @Override
   public Class<TodoWidgetProvider> getProvider() {
      return widgetClass;
   }

   private final NoteBoard getState() {
      return (NoteBoard)stateLazy.getValue();
   }

   /**
    * The board is pointed at the target file and loaded before onStart is called.
    */
   private final NoteBoard buildState() {
      ObservableTask task = new ObservableTask();
      task.setFile(this.getTargetFile());
      task.reload();
      task.onStart();
      return task;
   }

   public final File getTargetFile() {
      File parentDir = cachedParentDir;
      File file = cachedFile;
      String fileName = LocaleResourceCache.getCurrentResources().getString(StringIds.todoFileName);
      String extension = MmkvConfigStore.getThrowValue().getTextExtMode().getExtension().toLowerCase(Locale.ROOT);
      extension.getClass();
      // For example, a stored extension of TXT becomes txt and then .txt, so a name notes becomes
      // notes.txt, while notes.txt stays unchanged. The name check ignores case only through the
      // lowercase extension, since endsWith is case-sensitive here.
      if (!StringsKt.startsWith(extension, ".", false)) {
         extension = "." + extension;
      }

      if (!StringsKt.endsWith(fileName, extension, false)) {
         fileName = fileName + extension;
      }

      File directory = AppDirectories.INSTANCE.resolveRootDir();
      // A cache hit needs the very same directory object and a matching name. Otherwise a new File
      // is created and cached, which shouldRefresh then sees as a change.
      if (parentDir == directory && file != null && Intrinsics.areEqual(file.getName(), fileName)) {
         return file;
      } else {
         File target = new File(directory, fileName);
         cachedParentDir = directory;
         cachedFile = target;
         return target;
      }
   }

   public static NoteBoard createNoteBoard() {
      return INSTANCE.buildState();
   }
}
