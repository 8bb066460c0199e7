package unnamed;

import android.net.Uri;

import core.kit.CoreApp;

import java.io.File;

public final class ImageRequestFactory implements ImageRequestSource {
    public final ImageConfig config;

    public final ModuleDefinition cacheStore;

    public ImageRequestFactory(ImageConfig imageConfig, ModuleDefinition moduleDefinition) {
        this.config = imageConfig;
        this.cacheStore = moduleDefinition;
    }

    @Override
    public CoilImageRequester fromResId(int i) {
        return new CoilImageRequester(this, new AdResponse.Builder(CoreApp.Companion.getContext()).data(i));
    }

    @Override
    public ImageRequestSource withFile(File file) {
        // Must build the same key as fromFile so it reaches the entries fromFile requests use. The
        // flag counts only when it is exactly TRUE; null means off. Example: "/a/b.png" with
        // lastModified 42 gives "/a/b.png_42".
        String absolutePath = ValueChecks.areEqual(getConfig().getFileLastModInKey(), Boolean.TRUE) ? file.getAbsolutePath() + "_" + file.lastModified() : file.getAbsolutePath();
        CacheKeys createStorage = this.cacheStore.createStorage();
        // Either store may be absent; each one is touched only when present.
        if (createStorage != null) {
            createStorage.put(new CacheKeys.MemoryCacheKey(absolutePath, null, 2, null));
        }
        DiskCacheStore scheduler = this.cacheStore.getScheduler();
        if (scheduler != null) {
            scheduler.remove(absolutePath);
        }
        return this;
    }

    public ImageConfig getConfig() {
        return this.config;
    }

    public final ModuleDefinition getCacheStore() {
        return this.cacheStore;
    }

    @Override
    public CoilImageRequester fromUri(Uri uri) {
        return new CoilImageRequester(this, new AdResponse.Builder(CoreApp.Companion.getContext()).data(uri));
    }

    @Override
    public CoilImageRequester fromFile(File file) {
        AdResponse.Builder data = new AdResponse.Builder(CoreApp.Companion.getContext()).data(file);
        // Same key for memory and disk, so a changed file gets a new key when the flag is on.
        String absolutePath = ValueChecks.areEqual(getConfig().getFileLastModInKey(), Boolean.TRUE) ? file.getAbsolutePath() + "_" + file.lastModified() : file.getAbsolutePath();
        data.memoryCacheKey(absolutePath);
        data.diskCacheKey(absolutePath);
        return new CoilImageRequester(this, data);
    }

    @Override
    public CoilImageRequester fromString(String str) {
        return new CoilImageRequester(this, new AdResponse.Builder(CoreApp.Companion.getContext()).data(str));
    }
}
