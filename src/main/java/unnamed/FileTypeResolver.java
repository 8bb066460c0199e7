/*
 * Chooses a fragment for an object being shown. Only an existing File gets one, picked by testing
 * directory, text and image types in that order, and any other existing file gets a default
 * fragment. The remaining hook methods just delegate to the interface defaults.
 */
package unnamed;

import core.writer.util.file.FileType;
import java.io.File;

public class FileTypeResolver implements LifecycleHook {
    @Override
    public boolean canBind(CacheBottomSheet cacheBottomSheet, Object obj, Item2 item) {
        return LifecycleHook.super.canBind(cacheBottomSheet, obj, item);
    }

    @Override
    public AbstractStateFragment createBinding(Object fileObj) {
        // Non-File objects and files that no longer exist both give null, so callers must handle
        // no fragment.
        if (!(fileObj instanceof File)) {
            return null;
        }
        File file = (File) fileObj;
        if (!file.exists()) {
            return null;
        }
        // The first matching type wins, so a file accepted by more than one type gets the earlier
        // fragment.
        if (FileType.DIR.accept(file)) {
            return new DirHandler();
        }
        if (FileType.TXT.accept(file)) {
            return new ItemListBase();
        }
        if (FileType.IMG.accept(file)) {
            return new ImageViewerFragment();
        }
        return new DefaultHandler3();
    }

    @Override
    public boolean isActive(CacheBottomSheet cacheBottomSheet) {
        return LifecycleHook.super.isActive(cacheBottomSheet);
    }

    @Override
    public void onAction(CacheBottomSheet cacheBottomSheet, Object obj, Item2 item, boolean result) {
        LifecycleHook.super.onAction(cacheBottomSheet, obj, item, result);
    }

    @Override
    public boolean shouldBlock(CacheBottomSheet cacheBottomSheet, Object obj, Item2 item) {
        return LifecycleHook.super.shouldBlock(cacheBottomSheet, obj, item);
    }
}
