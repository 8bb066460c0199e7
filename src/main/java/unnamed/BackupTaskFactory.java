/*
 * Builds a single ComponentProvider from the application instance per factory and passes it to
 * every BackupTask it creates.
 */
package unnamed;

import core.kit.CoreApp;

public final class BackupTaskFactory implements ScreenFactory {
    public final ComponentProvider backupConfig = new ComponentProvider.Builder(CoreApp.Companion.getInstance()).build();

    @Override
    public BackupTask create(TaskParams args) {
        BackupTask createTask = new BackupTask(args, backupConfig);

        return createTask;
    }
}
