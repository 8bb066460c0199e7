/*
 * Preference entry for the image file name: its summary shows the stored name, and a click opens a
 * name dialog. The OK button saves the entered name and the neutral button saves the localized
 * default name. Both routes go through saveImage, which adds the extension, stores the name,
 * refreshes the summary and migrates from the previous name to the new one.
 */
package unnamed;

import java.util.Locale;
import kotlin.Unit;

public final class ImageSaver extends BookFileMigrator {

    public final int titleRes = StringIds.saveAsImage;

    @Override
    public void refresh() {
        super.refresh();
        setSummary(MmkvConfigStore.getConstValue().getImageFileName());
    }

    @Override
    public void onClick() {
        super.onClick();
        // Read before the dialog opens, so it is the old name that migratePath later receives.
        String filePath = MmkvConfigStore.getConstValue().getImageFileName();

        InputDialog dialog = InputDialog.Companion.create(
                PathUtilsKt2.getNameWithoutExtension(filePath),
                LocaleResourceCache.getCurrentResources().getString(StringIds.fileName)
        ).setPositiveButton(
                StringIds.ok,
                outputPath -> saveFromCallback(this, filePath, outputPath)
        );
        DialogBuilder dialogPack = dialog.getDialogPack();

        dialogPack.setTitleRes(StringIds.fileName);
        DialogBuilder.setNegativeButtonDefaults(dialogPack, StringIds.cancel, null, 2, null);

        ImageSaver this_ = this;
        dialogPack.setNeutralButton(StringIds.useDefaultName, () -> ImageSaver.saveDefaultImage(this_, filePath));

        dialog.show(getOwner());
    }

    public static final void saveImage(ImageSaver self, String filePath, String dialogOutput) {
        // A missing or empty entry leaves the stored name and the files untouched.
        if (dialogOutput == null || dialogOutput.length() == 0) {
            return;
        }

        String imgExtension = "jpg".toLowerCase(Locale.ROOT);
        if (!JvmStringsKt.startsWith(imgExtension, ".", false, 2, null)) {
            imgExtension = "." + imgExtension;
        }

        // The suffix test is case-sensitive: "cover" becomes "cover.jpg" and "cover.jpg" stays as
        // it is, but "cover.JPG" becomes "cover.JPG.jpg".
        if (!JvmStringsKt.endsWith(dialogOutput, imgExtension, false, 2, null)) {
            dialogOutput = dialogOutput + imgExtension;
        }

        MmkvConfigStore.getConstValue().setImageFileName(dialogOutput);
        self.refresh();
        // The name is read back from the store rather than taken from dialogOutput, so migration
        // targets whatever the store holds.
        String outputPath = MmkvConfigStore.getConstValue().getImageFileName();
        self.migratePath(filePath, outputPath);
    }

    public static Unit saveFromCallback(ImageSaver self, String filePath, String outputPath) {
        saveImage(self, filePath, outputPath);
        return Unit.INSTANCE;
    }

    public static final Unit saveDefaultImage(ImageSaver self, String filePath) {
        saveImage(self, filePath, LocaleResourceCache.getCurrentResources().getString(StringIds.defaultFileName));
        return Unit.INSTANCE;
    }

    @Override
    public int getTitleRes() {
        return this.titleRes;
    }

}
