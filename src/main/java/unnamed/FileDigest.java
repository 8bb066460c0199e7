/*
 * Takes a snapshot of the files under the app's files directory and reduces it to an MD5
 * fingerprint. Companion.build walks that directory and keeps entries that are not hidden and that
 * the FileCounter accepts. It keys each kept entry with TextUtils3.concatPath of its canonical
 * path and the directory prefix, sorts the entries with PathComparator, and passes the counter's
 * text, image and other counts to the constructor. computeDigest then feeds each key and
 * last-modified time, in stored order, into MD5. Adding, removing, renaming or touching a kept
 * file therefore changes the hex result.
 */
package unnamed;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class FileDigest {
    public static final Companion COMPANION = new Companion(null);
    public final Collection<Pair3<String, File>> files;
    public final int fileCount;
    /**
     * Holds the image count given to the constructor; getTotalSize returns it.
     */
    public final int hashSize;
    /**
     * Holds the other-files count given to the constructor. No accessor is shown for it.
     */
    public final int fileList;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static Pair3 toEntry(String prefix, File it) {
            it.getClass();
            return PairFactory.create(TextUtils3.concatPath(FileUtils2.canonicalPath(it), prefix), it);
        }

        public static boolean isVisible(File it) {
            it.getClass();
            return !it.isHidden();
        }

        public static boolean accepts(FileCounter counter, File it) {
            it.getClass();
            return counter.accept(it);
        }

        public final FileDigest build() {
            FileCounter fileCounter = new FileCounter();
            // Uses the canonical path so the prefix is in the same form as the canonical path of
            // each entry.
            String canonicalPath = FileUtils2.canonicalPath(AppContext.getContext().getFilesDir());
            String separator = File.separator;
            separator.getClass();
            // Entries are keyed relative to the files directory, so the directory path must end with a separator.
            String prefix = !StringDecoder.endsWith(canonicalPath, separator, false, 2, null) ? canonicalPath + separator : canonicalPath;
            List entries = FileSequences.toList(FileSequences.map(FileSequences.filter(FileTreeWalkFactory.newWalkWithDefault(AppContext.getContext().getFilesDir(), null, 1, null)
                    .filter(Companion::isVisible), file -> accepts(fileCounter, file)), file -> toEntry(prefix, (File) file)));
            // Sorting fixes the hashing order to PathComparator's order instead of the walk's, so
            // the same files give the same digest.
            if (entries.size() > 1) {
                CollectionsKt.sortWith(entries, new PathComparator());
            }
            return new FileDigest(entries, fileCounter.getTextCount(), fileCounter.getImageCount(), fileCounter.getOtherCount());
        }

        public Companion() {
        }
    }

    public FileDigest(Collection<? extends Pair3<String, ? extends File>> files, int textCount, int imageCount, int otherCount) {
        files.getClass();
        // Unchecked cast. The given collection itself is stored; the constructor makes no copy.
        this.files = (Collection<Pair3<String, File>>) (Collection) files;
        this.fileCount = textCount;
        this.hashSize = imageCount;
        this.fileList = otherCount;
    }

    public final String computeDigest() {
        // An empty snapshot yields "" rather than the MD5 of no input.
        if (isEmpty()) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.getClass();
            messageDigest.reset();
            for (Pair3<String, File> pair : this.files) {
                // The key and the time are fed with no separator between them or between entries.
                byte[] bytes = pair.getFirstValue().getBytes(TextCharsets.DEFAULT_CHARSET);
                bytes.getClass();
                messageDigest.update(bytes);
                // lastModified is added as decimal text: a time of 12345 contributes the bytes of
                // "12345". A file gone since build reports 0.
                byte[] bytes2 = String.valueOf(pair.getSecond().lastModified()).getBytes(TextCharsets.DEFAULT_CHARSET);
                bytes2.getClass();
                messageDigest.update(bytes2);
            }
            byte[] digest = messageDigest.digest();
            digest.getClass();
            return DigestUtil.toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            Exceptions2.throwAsRuntime(e);
            return null;
        }
    }

    public final int getFileCount() {
        return this.fileCount;
    }

    public final Collection<Pair3<String, File>> getFiles() {
        return this.files;
    }

    public final int getTotalSize() {
        return this.hashSize;
    }

    public final boolean isEmpty() {
        return this.files.isEmpty();
    }
}
