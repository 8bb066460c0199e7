/*
 * Helpers that compare, relativize, create, delete, size and hash files, mostly by working on
 * canonical path strings. Canonical paths come from a process-wide LRU cache keyed by absolute
 * path, so every comparison built on getCanonicalPathOf shares that cache. The ensure methods try
 * to bring a path into a wanted state and then report the result by returning the file, or null
 * when the final check fails. Overloads taking an int mask and a marker fill in default argument
 * values before delegating to the plain version.
 */
package unnamed;

import androidx.collection.LruCache;
import kotlin.text.StringsKt;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import core.kit.CoreApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class FileUtils {
   /**
    * Maps absolute path to canonical path, holding at most 1024 entries; a cached value is
    * returned without resolving again, so later on-disk changes such as a new symlink are not seen
    * until the entry is evicted.
    */
   public static final LruCache<String, String> canonicalPathCache = new LruCache<>(1024);

   /**
    * Whether a file name holds a path separator of either kind, so that it would name a path.
    */
   public static final boolean containsSeparator(String name) {
      return name.indexOf('/') >= 0 || name.indexOf('\\') >= 0;
   }

   /**
    * Success is judged only by the final exists check: with removeExisting false and the file
    * present, or if deletion fails, the result is null.
    */
   public static final File ensureAbsent(File file, boolean removeExisting) {

      if (removeExisting && file.exists()) {
         FileDeleter2.delete(file);
      }

      return !file.exists() ? file : null;
   }

   /**
    * mkdirs' return value is ignored; the final isDirectory check decides, so a plain file left in
    * place (flag false) yields null.
    */
   public static final File ensureDirectory(File file, boolean removeNonDirectoryExisting) {

      if (removeNonDirectoryExisting && file.isFile()) {
         file.delete();
      }

      if (!file.isDirectory()) {
         file.mkdirs();
      }

      return file.isDirectory() ? file : null;
   }

   // Default-argument bridge: bit 0 of the mask selects the default for removeExisting.
   public static File ensureAbsent(File file, boolean removeExisting, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         removeExisting = true;
      }

      return ensureAbsent(file, removeExisting);
   }

   public static final String getCanonicalPathOf(File file) {

      return getCachedCanonicalPath(file);
   }

   /**
    * Asks the content resolver only for content-scheme URIs; otherwise, or when that gives null or
    * an empty type, falls back to a lookup by extension, returning null when the extension has no
    * mapping.
    */
   public static final String getMimeType(File file) {

      Uri uri = Uri.fromFile(file);
      String contentResolverType = null;
      if (Objects2.areEqual("content", uri.getScheme())) {
         contentResolverType = CoreApp.Companion.getInstance().getContentResolver().getType(uri);
      }
      if (contentResolverType != null && contentResolverType.length() != 0) {
         return contentResolverType;
      }
      String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

      // Locale.ROOT keeps lowercasing independent of the device locale, e.g. "Report.PDF" gives
      // "pdf" even under Turkish case rules.
      String extension = fileExtension.toLowerCase(Locale.ROOT);

      String mimeType = mimeTypeMap.getMimeTypeFromExtension(extension);
      if (mimeType == null) {
         return null;
      } else {
         return mimeType;
      }
   }

   /**
    * Uncached, and any failure yields null, whereas getCachedCanonicalPath falls back to the
    * absolute path instead.
    */
   public static final String safeCanonicalPath(File file) {

      String canonicalPath;
      try {
         canonicalPath = file.getCanonicalPath();
      } catch (Throwable e) {
         canonicalPath = null;
      }

      return canonicalPath;
   }

   /**
    * Bit 0 of the mask makes removeNonDirectoryExisting true before delegating.
    */
   public static File ensureDirectory(File file, boolean removeNonDirectoryExisting, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         removeNonDirectoryExisting = true;
      }

      return ensureDirectory(file, removeNonDirectoryExisting);
   }

   public static final boolean isDescendantOf(File file, File ancestor, boolean properContainment) {


      String ancestorPath = getCanonicalPathOf(ancestor);
      String sep = File.separator;

      // The trailing separator stops sibling prefixes from matching, e.g. ancestor "/a/b" must not
      // contain "/a/bc"; it also means the ancestor itself is never its own descendant. Matching
      // is case-sensitive.
      String parentPathWithSepSuffix = StringsKt.endsWith(ancestorPath, sep, false) ? ancestorPath : (ancestorPath + sep);

      String filePath = getCanonicalPathOf(file);

      if (!StringsKt.startsWith(filePath, parentPathWithSepSuffix, false)) {
         return false;
      } else {
         // With proper containment only direct children (no further separator) count.
         return !properContainment || filePath.length() > parentPathWithSepSuffix.length() && StringsKt.indexOf(filePath, sep, parentPathWithSepSuffix.length(), false) == -1;

      }
   }

   /**
    * Bit 1 of the mask makes properContainment false, so any depth counts.
    */
   public static boolean isDescendantOf(File file, File ancestor, boolean properContainment, int defaultMask, Object marker) {
      if ((defaultMask & 2) != 0) {
         properContainment = false;
      }

      return isDescendantOf(file, ancestor, properContainment);
   }

   public static final boolean containsPathSeparator(String path) {

      return StringsKt.contains(path, "/", false) || StringsKt.contains(path, "\\", false);
   }

   /**
    * The identity check skips path resolution; otherwise two files match when their canonical
    * paths are equal, so "/a/./b" and "/a/b" compare equal.
    */
   public static final boolean isSameFile(File file, File other) {

      if (file == other) {
         return true;
      } else {
         String filePath = getCanonicalPathOf(file);

         String otherPath = getCanonicalPathOf(other);

         return Objects2.areEqual(filePath, otherPath);
      }
   }

   /**
    * The parent is ensured with the same flag, so a plain file blocking a parent is removed only
    * when removeDirectories is true.
    */
   public static final File ensureFile(File file, boolean removeDirectories) {

      if (removeDirectories && file.isDirectory()) {
         FileDeleter2.delete(file);
      }

      if (!file.isFile()) {
         File parent = file.getParentFile();
         if (parent != null) {
            ensureDirectory(parent, removeDirectories);
         }
         // Creation failures are swallowed; the final isFile check alone decides whether the file
         // or null is returned.
         try {
            file.createNewFile();
            file.isFile();
         } catch (Throwable e) {
         }
      }

      return !file.isFile() ? null : file;
   }

   public static File ensureFile(File file, boolean removeDirectories, int defaultMask, Object marker) {
      if ((defaultMask & 1) != 0) {
         removeDirectories = true;
      }

      return ensureFile(file, removeDirectories);
   }

   /**
    * Identity short-circuits; otherwise the test is delegated to overlapsPath against the parent's
    * canonical path.
    */
   public static final boolean isSameOrUnder(File file, File parent) {

      if (file == parent) {
         return true;
      }
      String parentPath = getCanonicalPathOf(parent);

      return overlapsPath(file, parentPath);
   }

   /**
    * A path that does not exist is neither kind, so the result is false for both values of isFile.
    */
   public static final boolean isOfKind(File file, boolean isFile) {

      return file.isFile() && isFile || file.isDirectory() && !isFile;
   }

   /**
    * Traverses directories breadth-first and sums only non-directory lengths; a missing path gives
    * 0 and a plain file gives its own length. A supplied workQueue is cleared first, so its
    * earlier contents are lost; remove(0) is cheap on the default LinkedList.
    */
   public static final long computeTotalSize(File file, List<File> workQueue) {

      if (!file.exists()) {
         return 0L;
      } else if (!file.isDirectory()) {
         return file.length();
      } else {
         long total = 0L;

         List<File> queue;
         if (workQueue != null) {
            queue = workQueue;
            queue.clear();
         } else {
            queue = new LinkedList<>();
         }

         queue.add(file);

         while (!queue.isEmpty()) {
            File dir = queue.remove(0);
            if (dir.exists()) {
               File[] children = dir.listFiles();
               // listFiles returns null for unreadable directories, which are skipped and add
               // nothing to the total.
               if (children != null && children.length != 0) {
                  File[] entries = children;
                  int count = children.length;

                  for (int i = 0; i < count; ++i) {
                     File child = entries[i];
                     if (child.isDirectory()) {
                        queue.add(child);
                     } else {
                        total += child.length();
                     }
                  }
               }
            }
         }

         return total;
      }
   }

   /**
    * The stream is closed on both paths: on failure before the original exception propagates, on
    * success after the digest is computed.
    */
   public static final byte[] computeDigest(File file, String algorithmName) throws IOException, NoSuchAlgorithmException {

      FileInputStream inputStream = new FileInputStream(file);

      byte[] digest;
      try {
         digest = DigestUtils.digest(inputStream, algorithmName);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            Closeables.closeAndSuppress(inputStream, e);
         }
      }

      Closeables.closeAndSuppress(inputStream, null);

      return digest;
   }

   /**
    * Bit 0 of the mask selects "MD5" as the algorithm.
    */
   public static byte[] computeDigest(File file, String algorithmName, int defaultMask, Object marker) throws IOException, NoSuchAlgorithmException {
      if ((defaultMask & 1) != 0) {
         algorithmName = "MD5";
      }

      return computeDigest(file, algorithmName);
   }

   public static final String getRelativePath(File file, File base) {

      String basePath = getCanonicalPathOf(base);
      return relativize(file, basePath, false);
   }

   /**
    * basePath is used as given, not canonicalized. Returns "" for the same path, the remainder
    * after the base plus separator for contained files (base "/a", file "/a/b/c.txt" gives
    * "b/c.txt"), and null otherwise.
    */
   public static final String relativize(File file, String basePath, boolean baseIsOknIncludeFile) {

      String fullPath = getCanonicalPathOf(file);

      if (Objects2.areEqual(basePath, fullPath)) {
         return "";
      } else {
         String sep = File.separator;
         String basePathWithSepSuffix = StringsKt.endsWith(basePath, sep, false) ? basePath : (basePath + sep);

         if (!StringsKt.startsWith(fullPath, basePathWithSepSuffix, false)) {

            // Lets a base given with a trailing separator match the directory itself: base "/a/b/"
            // and directory "/a/b" have lengths 5 and 4+1, so "" is returned.
            if (baseIsOknIncludeFile && basePathWithSepSuffix.length() == fullPath.length() + 1 && file.isDirectory() && StringsKt.startsWith(basePathWithSepSuffix, fullPath, false)) {
               return "";
            } else {
               return null;
            }
         } else {
            return fullPath.substring(basePathWithSepSuffix.length());
         }
      }
   }

   /**
    * Bit 1 of the mask makes baseIsOknIncludeFile true.
    */
   public static String relativize(File file, String basePath, boolean baseIsOknIncludeFile, int defaultMask, Object marker) {
      if ((defaultMask & 2) != 0) {
         baseIsOknIncludeFile = true;
      }

      return relativize(file, basePath, baseIsOknIncludeFile);
   }

   public static final String getCachedCanonicalPath(File file) {

      String absPath = file.getAbsolutePath();
      LruCache<String, String> cache = canonicalPathCache;

      Object cached = cache.get(absPath);
      if (cached == null) {
         // Looked up again under the lock so concurrent misses for one path resolve it once; a
         // failed resolution caches the absolute path as the canonical one.
         synchronized (cache) {
            cached = cache.get(absPath);
            if (cached == null) {

               String canonicalPath;
               try {
                  canonicalPath = file.getCanonicalPath();
               } catch (Throwable e) {
                  canonicalPath = absPath;
               }

               cache.put(absPath, canonicalPath);
               cached = canonicalPath;
            }
         }
      }


      return (String) cached;
   }

   /**
    * siblingPath is compared as passed; only the file side is canonicalized before
    * PathUtilsKt2.pathsOverlap applies its rule with the platform separator.
    */
   public static final boolean overlapsPath(File file, String siblingPath) {


      return PathUtilsKt2.pathsOverlap(getCanonicalPathOf(file), siblingPath, File.separator);
   }
}
