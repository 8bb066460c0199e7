/*
 * Writes three localized text files (summary, stats and diagnostics) into the report directory
 * when invoked as a converter, ignoring its Unit input. convert reads the export options once and
 * passes them to each writer, so all three files get the same extension. Each export method looks
 * up its file name and content in the current locale's resources, appends the extension unless the
 * name already ends with it, and writes through a text writer from FileWriterFactory. The exports
 * run in sequence, so an exception in one leaves the later files unwritten.
 */
package unnamed;

import java.io.File;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Export diagnostic, stats and summary files.
 */
public final class ReportExporter implements Converter4<Unit, Unit> {

    @Override
    public Object convert(Unit unit, Continuation<? super Unit> frame) {
        // The directory is used as returned; nothing here creates it.
        final File dir = Paths2.INSTANCE.getReportDirectory();
        final ExportOptions exportOpt = MmkvConfigStore.getThrowValue().getExportOptions();
        exportSummary(dir, exportOpt);
        exportStats(dir, exportOpt);
        exportDiagnostics(dir, exportOpt);
        return Unit.INSTANCE;
    }

    public final void exportSummary(File dir, ExportOptions exportOpt) {
        String fileName = LocaleResourceCache.getCurrentResources()
                .getString(StringIds.SUMMARY_FILE_NAME);
        // The title and body are joined with a blank line between them.
        String content = LocaleResourceCache.getCurrentResources()
                .getString(StringIds.SUMMARY_TITLE) + "\n\n" + LocaleResourceCache.getCurrentResources()
                .getString(StringIds.SUMMARY_BODY);

        // Ensure file has correct extension
        final String ext = exportOpt.getExtension().toLowerCase(Locale.ROOT);
        // The extension is lowercased and given a leading dot, so txt and .TXT both become .txt,
        // and report becomes report.txt while report.txt stays as it is. The name check is
        // case-sensitive, so a name ending in .TXT still gets .txt appended.
        String correctExt = ext.startsWith(".") ? ext : "." + ext;
        if (!fileName.endsWith(correctExt)) {
            fileName = fileName + correctExt;
        }

        File file = new File(dir, fileName);
        TextWriter writer = FileWriterFactory.instance.newTextWriter(file);
        writer.write(content);
    }

    public final void exportStats(File dir, ExportOptions exportOpt) {
        String fileName = LocaleResourceCache.getCurrentResources().getString(StringIds.STATS_FILE_NAME);
        String content = LocaleResourceCache.getCurrentResources().getString(StringIds.STATS_CONTENT);

        final String ext = exportOpt.getExtension().toLowerCase(Locale.ROOT);
        // Same extension rule as exportSummary.
        String correctExt = ext.startsWith(".") ? ext : "." + ext;
        if (!fileName.endsWith(correctExt)) {
            fileName = fileName + correctExt;
        }

        File file = new File(dir, fileName);
        FileWriterFactory.instance.newTextWriter(file).write(content);
    }

    public final void exportDiagnostics(File dir, ExportOptions exportOpt) {
        String fileName = LocaleResourceCache.getCurrentResources().getString(StringIds.DIAGNOSTICS_FILE_NAME);
        String content = LocaleResourceCache.getCurrentResources().getString(StringIds.DIAGNOSTICS_CONTENT);

        final String ext = exportOpt.getExtension().toLowerCase(Locale.ROOT);
        // Same extension rule as exportSummary.
        String correctExt = ext.startsWith(".") ? ext : "." + ext;
        if (!fileName.endsWith(correctExt)) {
            fileName = fileName + correctExt;
        }

        File file = new File(dir, fileName);
        FileWriterFactory.instance.newTextWriter(file).write(content);
    }
}
