/*
 * Builds Coil image requests for resource ids, URIs, files and strings, wrapping each builder in a
 * CoilImageRequester tied to this factory and always using the CoreApp context. For files, the
 * memory and disk cache key is the absolute path, with "_" and the last-modified time appended
 * when the config's getFileLastModInKey is TRUE. withFile evicts that same key from both caches,
 * so it and fromFile must derive the key the same way.
 */
package unnamed;

import android.net.Uri;

import coil3.ImageLoader;
import coil3.disk.DiskCache;
import coil3.memory.MemoryCache;
import coil3.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

import core.kit.CoreApp;

import java.io.File;

public final class ImageRequestFactory implements ImageRequestBuilder {
    public final ImageConfig config;

    public final ImageLoader cacheStore;

    public ImageRequestFactory(ImageConfig imageConfig, ImageLoader moduleDefinition) {
        this.config = imageConfig;
        this.cacheStore = moduleDefinition;
    }

    @Override
    public CoilImageRequester fromResId(int i) {
        return new CoilImageRequester(this, new ImageRequest.Builder(CoreApp.Companion.getContext()).data(i));
    }

    @Override
    public ImageRequestBuilder withFile(File file) {
        // A null flag counts as false, since areEqual compares with Boolean.TRUE; for example,
        // /a.jpg modified at 1000 becomes /a.jpg_1000.
        String absolutePath = Intrinsics.areEqual(getConfig().getFileLastModInKey(), Boolean.TRUE) ? file.getAbsolutePath() + "_" + file.lastModified() : file.getAbsolutePath();
        MemoryCache createStorage = this.cacheStore.getMemoryCache();
        // Either cache may be absent on the loader, so each is cleared only when present.
        if (createStorage != null) {
            createStorage.remove(new MemoryCache.Key(absolutePath));
        }
        DiskCache scheduler = this.cacheStore.getDiskCache();
        if (scheduler != null) {
            scheduler.remove(absolutePath);
        }
        return this;
    }

    public ImageConfig getConfig() {
        return this.config;
    }

    public final ImageLoader getCacheStore() {
        return this.cacheStore;
    }

    @Override
    public CoilImageRequester fromUri(Uri uri) {
        return new CoilImageRequester(this, new ImageRequest.Builder(CoreApp.Companion.getContext()).data(uri));
    }

    @Override
    public CoilImageRequester fromFile(File file) {
        ImageRequest.Builder data = new ImageRequest.Builder(CoreApp.Companion.getContext()).data(file);
        String absolutePath = Intrinsics.areEqual(getConfig().getFileLastModInKey(), Boolean.TRUE) ? file.getAbsolutePath() + "_" + file.lastModified() : file.getAbsolutePath();
        data.memoryCacheKey(absolutePath);
        data.diskCacheKey(absolutePath);
        return new CoilImageRequester(this, data);
    }

    @Override
    public CoilImageRequester fromString(String data) {
        return new CoilImageRequester(this, new ImageRequest.Builder(CoreApp.Companion.getContext()).data(data));
    }
}
