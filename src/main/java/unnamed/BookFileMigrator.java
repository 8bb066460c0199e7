/*
 * Runs a two-step book-file migration, each step a background task shown with a progress dialog
 * and scoped to the host activity. rename runs MigrationCollector, which collects the files that
 * need to move. A successful result goes to showConfirmation, which lists the files in a dialog.
 * Its positive button calls migrateBookFiles, which copies the files with FileCopyHandler. Each
 * task's failure shows a toast and reports the error along with this class's name. Success shows a
 * single toast.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import core.base.arch.activity.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class BookFileMigrator extends BaseCheckBoxPreferenceFragment {

    /**
     * Static callbacks return Unit so they can serve as the Kotlin function values that the task
     * and dialog builders take.
     */
    public static Unit onConfirmMigration(BookFileMigrator migrator, MigrationResult migrationResult) {
        migrator.migrateBookFiles(migrationResult);
        return Unit.INSTANCE;
    }

    public static Unit onCollected(BookFileMigrator migrator, MigrationResult migrationResult) {
        migrator.showConfirmation(migrationResult);
        return Unit.INSTANCE;
    }

    public static Unit onCollectFailed(BookFileMigrator migrator, Throwable error) {
        ErrorReporter2.showToast(AppContext2.get(), StringIds.V1, error, 0, 4, null);
        CrashReporter.INSTANCE.report(error, "<" + String.valueOf(migrator.getClass()) + "> Failed to collect book files migrating bundle");
        return Unit.INSTANCE;
    }

    public static Unit onMigrateFailed(BookFileMigrator migrator, Throwable error) {
        ErrorReporter2.showToast(AppContext2.get(), StringIds.V1, error, 0, 4, null);
        CrashReporter.INSTANCE.report(error, "<" + String.valueOf(migrator.getClass()) + "> Failed to migrate book files");
        return Unit.INSTANCE;
    }

    public static Unit onMigrated(Unit unit) {
        ErrorReporter2.showToast(AppContext2.get(), StringIds.U5, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    public final void migrateBookFiles(MigrationResult migrationResult) {
        // The collected MigrationResult becomes the copy task's parameter, so the confirmed list
        // is exactly what gets copied.
        TaskRunner loadEntries = TaskExtKt.launch(TaskExtKt2.withParams(new FileCopyHandler(), migrationResult), ChapterStoreFactory.scopeOf(getBaseActivity()), null, 2, null);
        TaskDialog.Companion companion = TaskDialog.Companion;
        BaseActivity activity = getBaseActivity();
        loadEntries.withProgress(new TaskDialog(activity).prepare()).onSuccess(BookFileMigrator::onMigrated)
                .onError(error -> onMigrateFailed(this, (Throwable) error)).start();
    }

    public final void rename(String from, String to) {
        // Equal names, null included, give nothing to migrate, so no task or dialog starts.
        if (Intrinsics.areEqual(from, to)) {
            return;
        }
        MigrationCollector.Params params = new MigrationCollector.Params(from, to);
        TaskDialog.Companion companion = TaskDialog.Companion;
        BaseActivity activity = getBaseActivity();
        TaskDialog dialog = new TaskDialog(activity).prepare();
        TaskExtKt.launch(TaskExtKt2.withParams(new MigrationCollector(), params), ChapterStoreFactory.scopeOf(getBaseActivity()), null, 2, null).withProgress(dialog)
                .onSuccess(result -> onCollected(this, (MigrationResult) result))
                .onError(error -> onCollectFailed(this, (Throwable) error)).start();
    }

    public final void showConfirmation(MigrationResult migrationResult) {
        // An empty result shows no dialog, so nothing is copied and the user is not asked.
        if (migrationResult.getFiles().isEmpty()) {
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(AppContext2.get().getString(StringIds.jc));
        migrationResult.appendTo(spannableStringBuilder);
        SpannedString charSequence = new SpannedString(spannableStringBuilder);
        // The message is the StringIds.jc text followed by the listed files. The positive button
        // (k0) starts the copy, and the negative button (A) only closes the dialog.
        DialogBuilder.setNegativeButton(new DialogBuilder(Integer.valueOf(StringIds.K5), null, null, charSequence, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, -10, 3, null).setPositiveButton(StringIds.k0, () -> onConfirmMigration(this, migrationResult)), StringIds.A, null, 2, null).show(getBaseActivity());
    }
}
