/*
 * Writes three text files into the given directory: a system-info file, an app-info file and a
 * debug log. Each file is named from a resource string, except the log, which is named after the
 * directory itself, and each name gets the extension set in the backup settings. The contents come
 * from resource strings split into lines and rejoined with a blank line between them. exec runs
 * the whole export synchronously with the current resources.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class FileExporter implements UseCase<File, Unit> {

    public void export(@NonNull File file, @NonNull ResourceToaster resources) {
        // Makes sure the target directory exists before any of the three files is created inside
        // it.
        FileUtils.ensureExists(file, false, 1, null);
        // Read once and reused for all three names, so every exported file gets the same
        // extension.
        final String config = MmkvConfigStore.getBackupSettings().getConfig().getExtension();

        // Each file name gets the configured extension (with a leading dot) unless it already ends with it.
        String systemInfoName = resources.getString(StringIds.systemInfoTitle);
        // Lower-casing with Locale.ROOT keeps the extension independent of the device language;
        // for example, a configured "TXT" becomes ".txt", and a title "Info" becomes "Info.txt".
        String systemInfoExtension = config.toLowerCase(Locale.ROOT);
        if (!xfa.k(systemInfoExtension, ".", false, 2, null)) {
            systemInfoExtension = "." + systemInfoExtension;
        }
        if (!xfa.protected__2(systemInfoName, systemInfoExtension, false, 2, null)) {
            systemInfoName = systemInfoName + systemInfoExtension;
        }
        File systemInfoFile = new File(file, systemInfoName);
        // Joins the content's lines with a blank line between each and no prefix or postfix; the
        // limit of -1 means nothing is truncated, so the "..." marker is never added.
        FileWriterFactory.instance.newTextWriter(systemInfoFile).write(
                CollectionsKt.joinToString(
                StringUtilsKt.lines(resources.getString(StringIds.systemInfoContent), true, true), "\n\n", "", "", -1, "...",
                null));


        String appInfoName = resources.getString(StringIds.appInfoTitle);
        String appInfoExtension = config.toLowerCase(Locale.ROOT);
        if (!xfa.k(appInfoExtension, ".", false, 2, null)) {
            appInfoExtension = "." + appInfoExtension;
        }
        if (!xfa.protected__2(appInfoName, appInfoExtension, false, 2, null)) {
            appInfoName = appInfoName + appInfoExtension;
        }
        File appInfoFile = new File(file, appInfoName);
        FileWriterFactory.instance.newTextWriter(appInfoFile).write(
                CollectionsKt.joinToString(
                StringUtilsKt.lines(resources.getString(StringIds.appInfoContent), true, true), "\n\n", "", "", -1, "...",
                null));


        // Unlike the other two files, the log is named after the export directory itself, so a
        // directory "export" holds "export.txt" when the extension is txt.
        String debugLogName = file.getName();
        String debugLogExtension = config.toLowerCase(Locale.ROOT);
        if (!xfa.k(debugLogExtension, ".", false, 2, null)) {
            debugLogExtension = "." + debugLogExtension;
        }
        if (!xfa.protected__2(debugLogName, debugLogExtension, false, 2, null)) {
            debugLogName = debugLogName + debugLogExtension;
        }
        File debugLogFile = new File(file, debugLogName);
        // The log starts with a header and a subheader, each followed by a blank line, before the
        // joined log content.
        String sysString = resources.getString(StringIds.logHeader) + "\n\n" + resources.getString(StringIds.logSubheader) + "\n\n"
                + CollectionsKt.joinToString(
                StringUtilsKt.lines(resources.getString(StringIds.logContent), true, true), "\n\n", "", "", -1, "...",
                null);
        FileWriterFactory.instance.newTextWriter(debugLogFile).write(sysString);
    }


    @Override
    public Object exec(File file, Continuation<? super Unit> $completion) {
        // Runs the export on the calling thread and returns Unit.INSTANCE rather than the
        // suspension marker, so the coroutine continues at once without using $completion.
        export(file, LocaleResourceCache.getCurrentResources());
        return Unit.INSTANCE;
    }
}
