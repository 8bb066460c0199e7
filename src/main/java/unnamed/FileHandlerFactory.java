/*
 * Chooses a content page for an object that is an existing file, picking by file type; every other
 * callback defers to the interface defaults.
 */
package unnamed;

import core.writer.util.file.FileType;
import androidx.annotation.NonNull;

import java.io.File;

public class FileHandlerFactory implements CallbackFactory {
    @Override
    public boolean canHandle(@NonNull PageHost host, @NonNull Object holder, Item2 item) {
        return CallbackFactory.super.canHandle(host, holder, item);
    }

    @Override
    public void onHandled(@NonNull PageHost host, @NonNull Object holder, Item2 item, boolean handled) {
        CallbackFactory.super.onHandled(host, holder, item, handled);
    }

    @Override
    public ContentPage createHolder(@NonNull Object data) {
        // Anything but an existing File yields null. Directory is tested before text and image, so
        // the first matching type wins, and an existing file of none of these types gets
        // GenericFilePage.
        if ((data instanceof File) && ((File) data).exists()) {
            if (FileType.DIR.accept((File) data)) {
                return new FileBrowserPage();
            }
            if (FileType.TXT.accept((File) data)) {
                return new ts8();
            }
            if (FileType.IMG.accept((File) data)) {
                return new ImagePreviewPage();
            }
            return new GenericFilePage();
        }
        return null;
    }

    @Override
    public boolean isAllowed(@NonNull PageHost host) {
        return CallbackFactory.super.isAllowed(host);
    }

    @Override
    public boolean shouldApply(@NonNull PageHost host, @NonNull Object holder, Item2 item) {
        return CallbackFactory.super.shouldApply(host, holder, item);
    }
}
