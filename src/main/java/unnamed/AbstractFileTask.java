/*
 * Turns each of a fixed set of files into a FileTask according to the current SortOrder mode. The
 * mode and resolver are copied from the settings at construction, and setMode can change the mode
 * later. For DELETE, every task also gets a listener that records the target file and completes
 * the settings entry of the source file.
 */
package unnamed;

import java.io.File;

public abstract class AbstractFileTask {
   public final FileOperationBuilder settings;
   public final File[] files;
   public SortOrder mode;
   public FileResolver reporter;

   public AbstractFileTask(FileOperationBuilder settings, File[] files) {
      this.settings = settings;
      this.files = files;
      this.mode = settings.getState();
      this.reporter = settings.getSource();
   }

   public final void setMode(SortOrder state) {
      this.mode = state;
   }

   public final FileOperationBuilder getSettings() {
      return this.settings;
   }

   public final File[] getFiles() {
      return this.files;
   }

   /**
    * Returns null whenever the mode produces no task for this file. Otherwise the resolver is
    * always attached, and the listener only in DELETE mode.
    */
   public final FileTask processFile(File item) {
      FileTask queueItem = mode.createTask(item);
      if (queueItem == null) {
         return null;
      } else {
         queueItem.setResolver(reporter);
         if (mode == SortOrder.DELETE) {
            queueItem.setListener(new ProcessListener());
         }

         return queueItem;
      }
   }

   /**
    * Inner class, so each callback reaches the settings of the task that created it.
    * getEntry(resource) must find an entry for every processed source file, or complete() is
    * called on whatever getEntry returns.
    */
   public final class ProcessListener implements FileTask.Listener {
      @Override
      public void onFileProcessed(FileTask task, File resource, File target) {
         task.setTargetFile(target);
         task.addProcessedFile(target);
         getSettings().getEntry(resource).complete();
      }
   }
}
