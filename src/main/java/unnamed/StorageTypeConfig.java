/*
 * Page loader for app files: its title is the appFilesTitle resource. Each getRequestBuilder call
 * builds FileSearch.Params that take filesDirectory as a supplier and filter entries with an
 * ExcludeDirectoryFilter. The filter accepts every file except the cache, files, external and
 * "mmkv" directories, each resolved once per filter instance.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;

public final class StorageTypeConfig extends AbstractPageLoader {
    public final int typeId = ResourceIds10.appFilesTitle;

    @Override // unnamed.AbstractPageLoader
    public int getTitleRes() {
        return this.typeId;
    }

    @Override // unnamed.AbstractPageLoader
    public FileSearch.Params getRequestBuilder() {
        // A new filter is built per call, so the directory lookups run again for each request.
        return new FileSearch.Params(StorageTypeConfig::filesDirectory, null, new StorageTypeConfig.ExcludeDirectoryFilter(), null, 10, null);
    }

    // Accepts a file unless it is one of the app's own internal directories.
    public static final class ExcludeDirectoryFilter implements Function1<File, Boolean> {
        /**
         * Each directory is resolved on its first comparison and then cached in this instance.
         * NONE mode takes no lock, so one instance should stay on one thread.
         */
        public final Lazy filesDirectoryLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, ExcludeDirectoryFilter::resolveCacheDir);
        public final Lazy cacheDirectoryLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, ExcludeDirectoryFilter::resolveFilesDir);
        public final Lazy dataDirectoryLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, ExcludeDirectoryFilter::resolveExternalDir);
        public final Lazy mmkvDirectoryLazy = LazyFactory.lazy(LazyThreadSafetyMode.NONE, ExcludeDirectoryFilter::resolveMmkvDir);

        public static final File resolveCacheDir() {
            return AppContext.getInstance().getCacheDir();
        }

        public static final File resolveFilesDir() {
            return AppContext.getInstance().getFilesDir();
        }

        public static final File resolveExternalDir() {
            return AppContext.getInstance().getExternalDir();
        }

        public static final File resolveMmkvDir() {
            return AppInfoUtils.getFilesDirFile(CoreApp.Companion.getInstance(), "mmkv");
        }

        public final File getFilesDirectory() {
            return (File) this.filesDirectoryLazy.getValue();
        }

        public final File getCacheDirectory() {
            return (File) this.cacheDirectoryLazy.getValue();
        }

        public final File getDataDirectory() {
            return (File) this.dataDirectoryLazy.getValue();
        }

        public final File getMmkvDirectory() {
            return (File) this.mmkvDirectoryLazy.getValue();
        }

        @Override // unnamed.Function1
        public Boolean invoke(File file) {
            file.getClass();
            // Comparison uses File equality, which compares path strings. A path spelled
            // differently, for example with an added ".." segment, still passes the filter even if
            // it names an excluded directory. A null file fails fast at getClass.
            return Boolean.valueOf((Objects2.objectsEqual(file, getFilesDirectory()) || Objects2.objectsEqual(file, getCacheDirectory()) || Objects2.objectsEqual(file, getDataDirectory()) || Objects2.objectsEqual(file, getMmkvDirectory())) ? false : true);
        }
    }

    public static final File filesDirectory() {
        return CoreApp.Companion.getInstance().getFilesDir();
    }
}
