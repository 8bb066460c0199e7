/*
 * Lets the user pick a new name for the stored path and moves the data to it. beginMigration
 * records the current path, then opens a file-name dialog whose confirm callback and neutral
 * button both go through storePath: the first passes the typed name, the second a default name
 * read from resources. storePath fixes the extension, writes the new path into the config store,
 * calls reset so that applyPath sees it, and then migrates from the old path to the stored one.
 */
package unnamed;

import java.util.Locale;
import kotlin.Unit;

public final class ConfigSyncer extends BookFileMigrator {
    public final int priority = StringIds.B9;

    public static Unit applySelectedPath(ConfigSyncer syncer, String path, String selectedPath) {
        storePath(syncer, path, selectedPath);
        return Unit.INSTANCE;
    }

    // Ensures the chosen name ends with the configured extension before storing it
    public static final void storePath(ConfigSyncer syncer, String path, String selectedPath) {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so the suffix does
        // not change with the user's language settings.
        String correctExt = MmkvConfigStore.getThrowValue().getConfig().getExtension().toLowerCase(Locale.ROOT);
        boolean hasDot = xfa.k(correctExt, ".", false, 2, null);
        String extWithDot = hasDot ? correctExt : "." + correctExt;
        boolean hasCorrectSuffix = xfa.protected__2(selectedPath, extWithDot, false, 2, null);
        String storedPath = hasCorrectSuffix ? selectedPath : selectedPath + extWithDot;
        // The path must be stored before reset and migratePath run, because both read it back from
        // getConstValue rather than taking it as an argument.
        MmkvConfigStore.getConstValue().setPath(storedPath);
        syncer.reset();
        syncer.migratePath(path, MmkvConfigStore.getConstValue().getPath());
    }

    public static final Unit applyDefaultPath(ConfigSyncer syncer, String path) {
        storePath(syncer, path, LocaleResourceCache.getCurrentResources().getString(StringIds.x4));
        return Unit.INSTANCE;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void reset() {
        super.reset();
        applyPath(MmkvConfigStore.getConstValue().getPath());
    }

    @Override
    public void beginMigration() {
        super.beginMigration();
        String path = MmkvConfigStore.getConstValue().getPath();
        // path is captured before the dialog opens, so both callbacks pass the old location as the
        // migration source even after storePath has overwritten the stored value.
        FileTask fileTask = FileTask.FACTORY.create(PathUtilsKt2.getNameWithoutExtension(path), LocaleResourceCache.getCurrentResources().getString(StringIds.y4)).withFallback(StringIds.e0, selectedPath -> applySelectedPath(this, path, selectedPath));
        DialogBuilder.setNegativeButtonDefaults(fileTask.toDialogSource(), StringIds.v, null, 2, null).setNeutralButton(StringIds.z7, () -> applyDefaultPath(this, path)).setTitleRes(StringIds.y4);
        fileTask.attach(getHost());
    }
}
