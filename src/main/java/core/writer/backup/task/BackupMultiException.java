/*
 * Gathers the failures of several backup tasks against one target into one MultiException. The
 * constructor adds each value of the errors map as a cause, in the map's iteration order. The map
 * and the target stay readable through public fields and getters.
 */
package core.writer.backup.task;

import core.mate.util.MultiException;

import java.util.Iterator;
import java.util.Map;

import unnamed.BackupTarget;
import unnamed.BackupTask;

public final class BackupMultiException extends MultiException {
   public final Map<BackupTask, Throwable> errors;
   public final BackupTarget target;

   public BackupMultiException(Map<BackupTask, ? extends Throwable> errors, BackupTarget target) {
      super();
      // Unchecked cast; the caller's map instance itself is kept, so later changes to it show
      // through getErrors.
      this.errors = (Map<BackupTask, Throwable>) errors;
      this.target = target;

      Iterator<? extends Throwable> iterator = errors.values().iterator();

      while(iterator.hasNext()) {
         Throwable cause = iterator.next();
         this.addCause(cause);
      }

   }

   public final Map<BackupTask, Throwable> getErrors() {
      return this.errors;
   }

   public final BackupTarget getTarget() {
      return this.target;
   }
}
