/*
 * Guards an AtomicFile with the read/write lock from LockedHolder. Reads hold the read lock while
 * the reader consumes a freshly opened stream. Writes take the write lock, dropping this thread's
 * read holds first and restoring them afterwards. Instances come from Factory, a RefCountedCache
 * keyed by a path string, which builds the AtomicFile and uses its base file as the store's file.
 */
package unnamed;

import androidx.core.util.AtomicFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SafeFileStore extends LockedHolder {

   public final String name;
   public final File file;
   public final AtomicFile fileStore;
   public static final Factory FACTORY = new Factory(null);

   public final File getFile() {
      return this.file;
   }

   public final AtomicFile getFileStore() {
      return this.fileStore;
   }

   /**
    * Wraps the Kotlin function in OutputStreamWriter2 so it runs under withWriteLock like any
    * other action.
    */
   public final void write(Function1<? super OutputStream, Unit> writer) {
      this.withWriteLock(new OutputStreamWriter2(writer::invoke));
   }

   /**
    * ReentrantReadWriteLock cannot upgrade a read lock to a write lock. A thread that still held
    * read locks while asking for the write lock would wait on itself forever, so its read holds
    * are counted and dropped first.
    */
   public final <T> void withWriteLock(StreamCodec<T> action) {
      ReentrantReadWriteLock lock = this.getLock();
      ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
      int writeHoldCount = lock.getWriteHoldCount();
      int relocked = 0;
      int readHoldCount;
      // A thread that already owns the write lock may take it again directly, so no read holds are
      // dropped in that case.
      if (writeHoldCount == 0) {
         readHoldCount = lock.getReadHoldCount();
      } else {
         readHoldCount = 0;
      }

      // Read locks held by this thread must be dropped before the write lock can be taken
      for (int released = 0; released < readHoldCount; released++) {
         readLock.unlock();
      }

      ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
      writeLock.lock();
      try {
         StreamWriter.write(this.fileStore, action);
      } finally {
         // Read holds are restored before the write lock is released, a downgrade the lock allows,
         // so no other writer can get in between. Example: a thread holding 2 read locks drops
         // both, writes, takes 2 read locks again, then releases the write lock.
         for (; relocked < readHoldCount; relocked++) {
            readLock.lock();
         }
         writeLock.unlock();
      }
   }

   public final <R> R readWithLock(Function1<? super FileInputStream, ? extends R> reader) {
      try {
         // The lock is taken inside the outer try, so a failure there also goes through
         // sneakyThrow.
         ReentrantReadWriteLock.ReadLock lock = this.getLock().readLock();
         lock.lock();
         try {
            FileInputStream stream = this.fileStore.openRead();
            R result;
            // closeFinally receives the stream with the failure, or with null on success, before
            // the read lock is released.
            try {
               result = reader.invoke(stream);
            } catch (Throwable e) {
               CloseableKt.closeFinally(stream, e);
               throw e;
            }
            CloseableKt.closeFinally(stream, null);
            return result;
         } finally {
            lock.unlock();
         }
      } catch (Throwable e) {
         // Checked exceptions from openRead or the reader reach the caller unchanged, neither
         // wrapped nor declared.
         throw sneakyThrow(e);
      }
   }

   public SafeFileStore(String name, File file, AtomicFile fileStore) {
      super(name);
      this.name = name;
      this.file = file;
      this.fileStore = fileStore;
   }

   public SafeFileStore(String name, File file, AtomicFile fileStore, DefaultConstructorMarker marker) {
      this(name, file, fileStore);
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class Factory extends RefCountedCache<SafeFileStore, File> {

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      @Override
      public SafeFileStore createEntry(String path, File file) {
         // The given file is used only when its absolute path equals the key;
         // otherwise a new File is built from the key.
         File actualFile = !Intrinsics.areEqual(file != null ? file.getAbsolutePath() : null, path) ? new File(path) : file;
         AtomicFile fileStore = new AtomicFile(actualFile);
         // Throws NullPointerException if the base file is null.
         return new SafeFileStore(path, Objects.requireNonNull(fileStore.getBaseFile()), fileStore, null);
      }

      public Factory() {
      }
   }
}
