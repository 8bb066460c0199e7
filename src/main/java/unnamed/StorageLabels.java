/*
 * Maps directories to localized display labels and rewrites paths relative to the app root.
 * getLabels fills one static map keyed by path for the import text folder, the app root and
 * external storage. It rebuilds that map only when the language-mode locale or the root File
 * changes, and all label lookups go through it. resolveLabel replaces the longest labelled prefix
 * of a path with its label. relativeToRoot and getTopLevelSegment strip the canonical root path.
 * The cache, locale, root and appender are static fields shared by every caller.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Provides localized label lookups for specific directories under the global root.
 */
public final class StorageLabels implements FileWriterFactory.DefaultsProvider {

    public static final StorageLabels INSTANCE = new StorageLabels();

    public static Locale cachedLocale;
    public static File cachedFile;
    public static final Map<String, String> cache = new HashMap<>();

    public static FileNameGenerator logAppender;

    public Map<String, String> getLabels() {
        Locale locale = MmkvConfigStore.getPublicValue().getLangMode().getLocale();

        File appRoot = AppDirectories.INSTANCE.resolveRootDir();

        // The cache is reused only if a locale was recorded and equals the current one, and
        // resolveRootDir returned the same File object. The root is compared by reference, so an
        // equal path in a new File causes a rebuild.
        if (cachedLocale != null && java.util.Objects.equals(cachedLocale, locale) &&
                cachedFile == appRoot) {
            return cache;
        }

        // Clearing before refilling drops entries for an earlier root or locale.
        cache.clear();
        cachedLocale = locale;
        cachedFile = appRoot;

        // Texts shared into the app are imported into the cache's text folder.
        File importDir = CacheDirs.INSTANCE.getTextDir();
        // Each folder is stored under both its canonical and absolute path, so either form finds
        // the label even when symlinks make them differ.
        cache.put(FileUtils.getCanonicalPathOf(importDir), LocaleResourceCache
                .getResourcesFor(locale)
                .getString(StringIds.IMPORT_LABEL));
        cache.put(importDir.getAbsolutePath(), LocaleResourceCache
                .getResourcesFor(locale)
                .getString(StringIds.IMPORT_LABEL));

        cache.put(FileUtils.getCanonicalPathOf(appRoot), LocaleResourceCache
                .getResourcesFor(locale)
                .getString(StringIds.APP_LABEL));
        cache.put(appRoot.getAbsolutePath(), LocaleResourceCache
                .getResourcesFor(locale)
                .getString(StringIds.APP_LABEL));

        File externalStorage = Environment.getExternalStorageDirectory();
        String externalStorageName = LocaleResourceCache
                .getResourcesFor(locale)
                .getString(StringIds.EXTERNAL_LABEL);
        cache.put(FileUtils.getCanonicalPathOf(externalStorage), externalStorageName);
        cache.put(externalStorage.getAbsolutePath(), externalStorageName);

        return cache;
    }

    public String getDisplayName(File file) {
        return lookupDisplayName(FileUtils.getCanonicalPathOf(file));
    }

    public String getRelativePath(File target) {
        return relativeToRoot(FileUtils.getCanonicalPathOf(target));
    }

    public String getTopLevelDirName(File target) {
        return getTopLevelSegment(FileUtils.getCanonicalPathOf(target));
    }

    public String resolveLabelForFile(File child) {
        String path = FileUtils.getCanonicalPathOf(child);
        return resolveLabel(path);
    }

    public boolean hasLabel(File candidate) {
        // Only the canonical form is checked; getLabels stores that form for every entry.
        return getLabels().containsKey(FileUtils.getCanonicalPathOf(candidate));
    }

    public boolean isUnderRoot(File file, boolean includeSelf) {
        File appRoot = AppDirectories.INSTANCE.resolveRootDir();
        return FileUtils.isDescendantOf(file, appRoot, includeSelf);
    }

    public String getTopLevelSegment(String child) {
        String relativeToRoot = relativeToRoot(child);
        // Null covers both paths outside the root and the root itself. Otherwise the result is the
        // first segment: x/y gives x, and x gives x.
        if (relativeToRoot == null || relativeToRoot.length() == 0) {
            return null;
        } else {
            String separator = File.separator;
            int endIndex = relativeToRoot.indexOf(separator);
            return endIndex >= 0 ? relativeToRoot.substring(0, endIndex) : relativeToRoot;
        }
    }

    public String resolveLabel(String child) {
        Map<String, String> labels = getLabels();
        String match = labels.get(child);
        // An empty label counts as no label, both here and in the prefix walk below.
        if (match != null && match.length() != 0) {
            return match;
        } else {
            // Walks separators from the end. With /root labelled App, /root/a/b misses as a whole,
            // /root/a misses, and /root hits, giving App/a/b. The label replaces only the prefix;
            // the separator and the rest are kept.
            int lastIdx = child.length() - 1;
            while (true) {

                String separator = File.separator;
                int idx = child.lastIndexOf(separator, lastIdx);
                if (idx < 0) {
                    break;
                }

                String prefix = child.substring(0, idx);
                Map<String, String> currentLabels = getLabels();
                String currentMatch = currentLabels.get(prefix);
                if (currentMatch != null && currentMatch.length() != 0) {
                    return currentMatch + child.substring(idx);
                }

                lastIdx = idx - 1;
            }
            // With no labelled prefix, the path comes back unchanged.
            return child;
        }
    }

    public UniqueFileResolver getAppender() {
        // Created on first use and kept in a static field, so every later call, including
        // defaultOptions, gets the same instance.
        return (logAppender == null) ? (logAppender = new FileNameGenerator()) : logAppender;
    }

    /**
     * The file writers resolve a name that is taken with the same appender.
     */
    @Override
    public UniqueFileResolver defaultOptions() {
        return getAppender();
    }

    public String lookupDisplayName(String absolutePath) {
        String label = getLabels().get(absolutePath);
        if (label != null) {
            return label;
        }
        // Falls back to the file name and then to an empty string, so the result is never null.
        String fileName = PathUtilsKt2.getFileName(absolutePath);
        return fileName != null ? fileName : "";
    }

    public String relativeToRoot(String child) {
        File appRoot = AppDirectories.INSTANCE.resolveRootDir();
        String rootPath = FileUtils.getCanonicalPathOf(appRoot);

        // Case-sensitive match on the canonical root; the checks below ensure the prefix ends at a
        // path boundary. With root /data/app: /data/app gives an empty string, /data/app/x/y gives
        // x/y, and /data/apple gives null because the next character is not a separator.
        if (!JvmStringsKt.startsWith(child, rootPath, false)) {
            return null;
        } else {
            int start = rootPath.length();
            int rootLength = child.length();
            if (rootLength == start) {
                return "";
            } else if (rootLength > start && child.charAt(start) == File.separatorChar) {
                return child.substring(start + 1);
            } else {
                return null;
            }
        }
    }

}
