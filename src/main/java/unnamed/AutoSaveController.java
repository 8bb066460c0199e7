/*
 * Saves the editor's data on a timer when it has unsaved changes. A SaveTask built around the
 * controller calls runAutoSave when it executes, which runs autoSave; autoSave checks the editor's
 * undo state and, only when there are changes, notifies the data's observers with the auto-save
 * reason. start schedules the task, and scheduleNextSave reschedules it with a delay that depends
 * on the static debug flag, read through a Kotlin delegated property on the shared settings
 * object.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AutoSaveController {
   public final EditorFragment3 app;
   public final AutoSaveController.SaveTask saveTask;
   public static final AutoSaveController.DebugSettings settings = new AutoSaveController.DebugSettings((DefaultConstructorMarker)null);
   public static final ValueHolder4<Boolean> debugFlag = new ValueHolder4<Boolean>(false);

   public AutoSaveController(EditorFragment3 app) {
      this.app = app;
      this.saveTask = new AutoSaveController.SaveTask(this);
   }

   public static final ValueHolder4 getDebugFlag() {
      return debugFlag;
   }

   public static final void runAutoSave(AutoSaveController controller) {
      controller.autoSave();
   }

   public final void scheduleNextSave() {
      // The delay is 10000 while the debug flag reads true and 2000 otherwise.
      long delay = settings.getDebug() ? (long)10000 : (long)2000;
      this.saveTask.scheduleAfter(delay);
   }

   // Saves only when the editor has unsaved changes.
   public final void autoSave() {
      if (!this.app.getEditor().getUndoOpt().hasChanges()) {
         return;
      }

      this.app.getData().notifyObservers(SaveReason.AUTO_SAVE);
   }

   public final void start() {
      this.saveTask.schedule();
   }

   public static final class SaveTask extends WeakRefTask<AutoSaveController> {
      public SaveTask(AutoSaveController host) {
         super(host);
      }

      @Override
      public void execute(AutoSaveController owner) {
         AutoSaveController.runAutoSave(owner);
      }
   }

   public static final class DebugSettings {
      public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(AutoSaveController.DebugSettings.class, "debug", "getDebug()Z", 0)};

      public DebugSettings(DefaultConstructorMarker marker) {
         this();
      }

      public final boolean getDebug() {
         // Reads the shared debugFlag holder, passing this object and the "debug" property
         // reference as delegate arguments; the value is cast and unboxed, so the holder must
         // contain a non-null Boolean.
         return (Boolean)AutoSaveController.getDebugFlag().getValue(this, $$delegatedProperties[0]);
      }

      public DebugSettings() {
      }
   }
}
