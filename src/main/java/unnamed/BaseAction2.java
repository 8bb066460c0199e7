/*
 * Moves book files from one directory to another in two user-visible stages. migratePath runs a
 * collection task whose result reaches showResult through onBundleCollected, and showResult lists
 * the files in a confirmation dialog whose positive button calls startMigration through
 * onBundleLoaded. startMigration runs the migration task and shows a toast on success. A failure
 * in either stage shows a toast and reports a crash. Each task shows a non-cancelable progress
 * dialog while it runs and is launched in the activity's lifecycle scope.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import core.base.arch.activity.BaseActivity;
import kotlin.Unit;

public abstract class BaseAction2 extends BaseCheckBoxPreferenceFragment {
   /**
    * Success listener for the migration task; it ignores the task's result and shows the
    * files-migrated toast.
    */
   public static Unit onMigrationSuccess(Unit unused) {
      ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.filesMigrated, null, 0, 6, null);
      return Unit.INSTANCE;
   }

   public static Unit onBundleLoaded(BaseAction2 action, MigrationBundle bundle) {
      action.startMigration(bundle);
      return Unit.INSTANCE;
   }

   /**
    * The crash message is prefixed with the concrete subclass, so reports from different
    * subclasses can be told apart.
    */
   public static Unit onCollectFailure(BaseAction2 action, Throwable e) {
      ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.operationFailed, e, 0, 4, null);
      CrashHandler.INSTANCE.reportCrash(
         e, "<" + String.valueOf(action.getClass()) + "> Failed to collect book files migrating bundle"
      );
      return Unit.INSTANCE;
   }

   public static Unit onMigrateFailure(BaseAction2 action, Throwable e) {
      ResourceToaster.show(LocaleResourceCache.getCurrentResources(), StringIds.operationFailed, e, 0, 4, null);
      CrashHandler.INSTANCE.reportCrash(e, "<" + String.valueOf(action.getClass()) + "> Failed to migrate book files");
      return Unit.INSTANCE;
   }

   public static Unit onBundleCollected(BaseAction2 action, MigrationBundle bundle) {
      action.showResult(bundle);
      return Unit.INSTANCE;
   }

   public final void showResult(MigrationBundle bundle) {
      // An empty bundle shows no dialog at all, so nothing is migrated and the user gets no
      // feedback.
      if (!bundle.getFiles().isEmpty()) {
         SpannableStringBuilder message = new SpannableStringBuilder();
         message.append(LocaleResourceCache.getCurrentResources().getString(StringIds.migrationFilesHeader));
         bundle.appendTo(message);
         SpannedString spannedString = new SpannedString(message);
         // The dialog message is the localized header followed by whatever the bundle appends.
         // Cancel dismisses it, and only the positive button starts the migration.
         DialogBuilder.setNegativeButtonDefaults(
               new DialogBuilder(Integer.valueOf(StringIds.migrateFilesTitle), null, null, spannedString, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, -10, 3, null)
                  .setPositiveButton(StringIds.migrateAction, () -> onBundleLoaded(this, bundle)),
               StringIds.cancelAction,
               null,
               2,
               null
            )
            .showOrNull(this.getBaseActivity());
      }
   }

   /**
    * Reached only after the user confirms in showResult. The progress dialog is non-cancelable, so
    * it stays up until the migration succeeds or fails.
    */
   public final void startMigration(MigrationBundle bundle) {
      JobLauncher launcher = FlowBuilder.create(
         UseCaseTasks.of(new MigrateBookFiles(), bundle),
         LifecycleScopes.getLifecycleScope(this.getBaseActivity()),
         null,
         2,
         null
      );
      BaseActivity activity = this.getBaseActivity();
      launcher.bindVisibility(new StatefulProgressDialog(activity).makeNonCancelable())
         .addSuccessListener(BaseAction2::onMigrationSuccess)
         .addFailureListener(error -> onMigrateFailure(this, (Throwable)error))
         .launch();
   }

   public final void migratePath(String oldDir, String newDir) {
      // Rejects a null path with NullPointerException before any work starts.
      oldDir.getClass();
      newDir.getClass();
      // Equal paths mean there is nothing to move, so no task or dialog is started.
      if (!Objects2.areEqual(oldDir, newDir)) {
         CollectBookFiles.Params request = new CollectBookFiles.Params(oldDir, newDir);
         BaseActivity activity = this.getBaseActivity();
         StatefulProgressDialog progressDialog = new StatefulProgressDialog(activity).makeNonCancelable();
         FlowBuilder.create(
               UseCaseTasks.of(new CollectBookFiles(), request), LifecycleScopes.getLifecycleScope(this.getBaseActivity()), null, 2, null
            )
            .bindVisibility(progressDialog)
            .addSuccessListener(result -> onBundleCollected(this, (MigrationBundle)result))
            .addFailureListener(error -> onCollectFailure(this, (Throwable)error))
            .launch();
      }
   }
}
