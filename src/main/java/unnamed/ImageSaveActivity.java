/*
 * Lets the user rename the stored cover image through a text dialog and then reloads it.
 * Confirming, or choosing the default name, stores a normalized ".jpg" name, reloads the image and
 * renames the file from its old name.
 */
package unnamed;

import java.util.Locale;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Saves the cover image under a file name chosen in a dialog.
 */
public final class ImageSaveActivity extends BookFileMigrator {
  public final int titleRes = ResourceIds10.imageSaveTitle;

  @Override
  public void onDestroyHook() {
    super.onDestroyHook();

    // Reloads the image using whatever cover file name is currently stored.
    loadImage(MmkvConfigStore.getConstValue().getCoverFileName());
  }

  @Override
  public int getTitleRes() {
    return titleRes;
  }

  @Override
  public void onPreferenceClick() {
    super.onPreferenceClick();

    // Captured before the dialog opens, so it stays the rename source even after the stored name
    // changes.
    final String path = MmkvConfigStore.getConstValue().getCoverFileName();

    TextInputDialog dialog = TextInputDialog.companion.createWithAutoConfirm(
                PathNames.baseName(path), AppContext2.getInstance().getString(ResourceIds10.imageNameTitle))
            .setPositiveButton(
                ResourceIds10.confirm,
                fileName -> {
                  saveImage(this, path, fileName);

                  return Unit.INSTANCE;
                });
    DialogBuilder builder = dialog.getBuilder();
    builder.setTitleRes(ResourceIds10.imageNameTitle);
    DialogBuilder.setNegativeButtonDefault(builder, ResourceIds10.cancel, null, 2, null);
    builder.setNeutralButton(
                ResourceIds10.useDefault,
                () -> {
                  // Uses the default name string, which goes through the same ".jpg"
                  // normalization.
                  saveImage(this, path, AppContext2.getInstance().getString(ResourceIds10.defaultImageName));

                  return Unit.INSTANCE;
                });
    dialog.show(getHost());
  }

  public static final void saveImage(
      final ImageSaveActivity self, final String coverPath, final String imageName) {
    // Null or empty names leave the stored name and the file untouched.
    if ((imageName != null && imageName.length() != 0)) {
      MmkvConfigStore.getConstValue().setCoverFileNameNonNull(processCoverFileName(imageName));

      // The new name is stored first so that the reload and the rename target both see it.
      self.onDestroyHook();

      self.rename(coverPath, MmkvConfigStore.getConstValue().getCoverFileName());
    }
  }

  /** Appends the ".jpg" extension unless the name already ends with it. */
  private static String processCoverFileName(final String imageName) {
    final String extension = "jpg".toLowerCase(Locale.ROOT);

    final String extensionWithDot = !StringsKt.startsWith(extension, ".", false) ?
        "." + extension : extension;

    // The match is case-sensitive: "cover" becomes "cover.jpg", and "cover.JPG" becomes
    // "cover.JPG.jpg".
    if (!StringsKt.endsWith(imageName, extensionWithDot, false)) {
      return imageName + extensionWithDot;
    }

    return imageName;
  }
}
