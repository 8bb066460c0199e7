package unnamed;

import core.writer.util.file.FileType;
import androidx.annotation.NonNull;

import java.io.File;

/**
 * Picks a page type for an object; the other overrides only defer to the interface defaults.
 */
public class FileHandlerFactory implements CallbackFactory {
    @Override
    public boolean canHandle(@NonNull PageHost host, @NonNull Object obj, Item2 item2) {
        return CallbackFactory.super.canHandle(host, obj, item2);
    }

    @Override
    public void onHandled(@NonNull PageHost host, @NonNull Object obj, Item2 item2, boolean z) {
        CallbackFactory.super.onHandled(host, obj, item2, z);
    }

    @Override
    public ContentPage createHolder(@NonNull Object obj) {
        // Only existing files get a page; anything else, including a missing file, returns null.
        if ((obj instanceof File) && ((File) obj).exists()) {
            // Order matters: the first matching format wins, and unmatched files fall back to
            // GenericFilePage.
            if (FileType.DIR.accept((File) obj)) {
                return new FileBrowserPage();
            }
            if (FileType.TXT.accept((File) obj)) {
                return new ts8();
            }
            if (FileType.IMG.accept((File) obj)) {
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
    public boolean shouldApply(@NonNull PageHost host, @NonNull Object obj, Item2 item2) {
        return CallbackFactory.super.shouldApply(host, obj, item2);
    }
}
