/*
 * Hands out fresh, uniquely named files and directories under the app cache's tmp directory, and
 * exposes a text cache directory and the app cache directory itself. Names join a launch-count
 * prefix, the current millisecond time and a process-wide atomic counter, so two calls in the same
 * millisecond still differ. The first request for a unique file also starts a FileSizeCalculator
 * task on the shared flow, once per process. The tmp and text directories and the prefix are
 * computed lazily on first use and then reused.
 */
package unnamed;


import core.kit.CoreApp;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class CacheDirs {
    public static final CacheDirs INSTANCE = new CacheDirs();
    /**
     * Volatile so a set flag is seen on every thread; once it is true, scheduleCleanup does
     * nothing more for the life of the process.
     */
    public static volatile boolean cleanupScheduled;
    public static final Lazy prefixLazy = LazyFactory.createLazy(CacheDirs::createPrefix);
    public static final AtomicInteger counter;
    public static final Lazy tmpDirLazy;
    public static final Lazy textDirLazy;
    public static final File cacheDir;

    public static File tmpDirectory() {
        return DeviceInfo2.getCacheFile(CoreApp.Companion.getInstance(), "tmp");
    }

    public static File newTextDirectory() {
        return DeviceInfo2.getCacheFile(CoreApp.Companion.getInstance(), "text");
    }

    public final File getTmpDir() {
        return (File) this.tmpDirLazy.getValue();
    }

    /**
     * Only the tmp directory is made sure to exist; the returned path itself is not created here,
     * so callers turn it into a file or directory.
     */
    public final File newUniqueFile() {
        FileUtils.ensureDirectory(this.getTmpDir(), false, 1, (Object) null);
        this.scheduleCleanup();
        String name = this.uniqueName();
        return new File(this.getTmpDir(), name);
    }

    public final void scheduleCleanup() {
        if (!cleanupScheduled) {
            cleanupScheduled = true;
            FlowBuilder.createTask(new FileSizeCalculator(), SharedScope.INSTANCE.getSharedFlow()).start();
        }
    }

    public final File newUniqueDir() {
        File temp = this.newUniqueFile();
        FileUtils.ensureDirectory(temp, false, 1, (Object) null);
        return temp;
    }

    public final File newUniqueDirStrict() {
        File temp = this.newUniqueFile();
        FileUtils.ensureAbsent(temp, false, 1, (Object) null);
        return temp;
    }


    public final File getCacheDir2() {
        return cacheDir;
    }

    public final File newNamedFileEnsured(String fileName) {
        File file = this.namedFileInTmp(fileName);
        FileUtils.ensureAbsent(file, false, 1, (Object) null);
        return file;
    }

    public final String getPrefix() {
        return (String) prefixLazy.getValue();
    }

    /**
     * Each call makes a new unique directory, so the same fileName twice gives two different
     * files. For example "a.txt" becomes <tmp>/<unique>/a.txt, while null or "" becomes
     * <tmp>/<unique>/<another unique name>.
     */
    public final File namedFileInTmp(String fileName) {
        File parent = this.newUniqueDir();
        String name = fileName;
        if (fileName != null) {
            if (fileName.length() == 0) {
                name = (String) null;
            }
        }

        String childName = name;
        if (name == null) {
            childName = this.uniqueName();
        }

        return new File(parent, childName);
    }

    public final File getTextDir() {
        return (File) textDirLazy.getValue();
    }

    public final String uniqueName() {
        // With prefix "5_" and the counter reaching 3, the name is "5_<millis>_3".
        StringBuilder builder = (new StringBuilder()).append(this.getPrefix()).append(System.currentTimeMillis()).append("_");
        int sequence = counter.incrementAndGet();
        return builder.append(sequence).toString();
    }

    public static String createPrefix() {
        // The launch count: the temp files of this launch share it, earlier launches' files don't.
        String prefix = String.valueOf(MmkvConfigStore.getPublicValue().getStartTimes());
        return prefix + "_";
    }

    @Override
    public String toString() {
        return "tmpCache: " + this.getTmpDir() + "\n" + "textCache: " + this.getTextDir() + "\n";
    }

    static {

        // Read once at class load, so CoreApp's instance must exist before CacheDirs is first
        // used.
        File appCacheDir = CoreApp.Companion.getInstance().getCacheDir();
        cacheDir = appCacheDir;

        counter = new AtomicInteger();
        tmpDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, CacheDirs::tmpDirectory);
        textDirLazy = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, CacheDirs::newTextDirectory);
    }

}
