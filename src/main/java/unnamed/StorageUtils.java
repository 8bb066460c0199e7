/*
 * Reports the total byte capacity of the filesystem holding a path, first creating the final
 * directory if it is missing.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;

public final class StorageUtils {
    public static final long getTotalSpace(FileSystem2 fileSystem, FsPath path) {
        File file = path.toFile();
        file.mkdir();
        String path2 = file.getAbsolutePath();
        StatFs statFs = new StatFs(path2);
        // Block count times block size; 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes.
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }
    
}
