/*
 * An open SMB2 directory whose entries are listed lazily. Each DirectoryIterator sends directory
 * queries on the share for one entry class and an optional name pattern, decodes each response
 * buffer into a batch, and returns entries one at a time. The first query sets the restart-scans
 * flag and later ones continue the scan. Listing ends on STATUS_NO_MORE_FILES, STATUS_NO_SUCH_FILE
 * or a repeated buffer. listEntries drains an iterator into a list, and listAsync starts a change
 * watch on the same file id, optionally over the whole tree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

public class SmbDirectory extends AbstractCallWrapper implements Iterable<RangeEntry> {
   public final TransferTask fileSystem;

   public SmbDirectory(FileId fileId, SourceHandle source, SmbPath path) {
      this(fileId, source, path, (TransferTask)null);
   }

   public SmbDirectory(FileId fileId, SourceHandle source, SmbPath path, TransferTask fileSystem) {
      super(fileId, source, path);
      this.fileSystem = fileSystem;
   }

   public TransferTask getFileSystem() {
      return this.fileSystem;
   }

   public <F extends BaseRange> Iterator<F> iterate(Class<F> type) {
      return this.iterate(type, (String)null);
   }

   @Override
   public Iterator<RangeEntry> iterator() {
      return this.iterate(RangeEntry.class);
   }

   public <F extends BaseRange> Iterator<F> iterate(Class<F> type, String pattern) {
      // Building the iterator already sends the first query, so query failures surface here rather
      // than at the first hasNext.
      return new DirectoryIterator<>(type, pattern);
   }

   public <F extends BaseRange> List<F> listEntries(Class<F> type, String pattern) {
      List entries = new ArrayList<>();
      Iterator iterator = this.iterate(type, pattern);

      while(iterator.hasNext()) {
         entries.add((BaseRange)iterator.next());
      }

      return entries;
   }

   public Future<SectionReader> listAsync(Set<NotifyFilter> filters, boolean watchTree) {
      EnumSet modes;
      if (watchTree) {
         // watchTree asks for changes below the directory as well, not only in it.
         modes = EnumSet.of(FileWatchMode.WATCH_TREE);
      } else {
         modes = EnumSet.noneOf(FileWatchMode.class);
      }

      return ((SourceHandle)this.source).watch(this.fileId, filters, modes);
   }

   @Override
   public String toString() {
      return String.format("Directory{fileId=%s, fileName='%s'}", this.fileId, this.path.toUncPath());
   }

   public class DirectoryIterator<F extends BaseRange> implements Iterator<F> {
      public Iterator<F> currentBatch;
      public byte[] lastBuffer;
      public final Packet.PacketReader<F> reader;
      public String pattern;
      public F nextEntry;

      public DirectoryIterator(Class<F> type, String pattern) {
         this.reader = EntryDecoders.readerFor(type);
         this.pattern = pattern;
         // Restarting makes the listing begin at the first entry even if this handle was listed
         // before. The one-entry lookahead that follows turns hasNext into a null check.
         this.fetchBatch(true);
         this.nextEntry = this.fetchNext();
      }

      @Override
      public F next() {
         if (this.hasNext()) {
            F entry = this.nextEntry;
            // Fetching the next entry before returning keeps nextEntry null only once the listing
            // is exhausted.
            this.nextEntry = this.fetchNext();
            return entry;
         }

         Exceptions4.throwNoSuchElement();
         return null;
      }

      @Override
      public boolean hasNext() {
         return this.nextEntry != null;
      }

      public final F fetchNext() {
         // Loops past batches that have no entries left, fetching more until one yields an entry
         // or the batch becomes null.
         while (true) {
            Iterator<F> batch = this.currentBatch;
            if (batch == null) {
               return null;
            }

            if (batch.hasNext()) {
               return this.currentBatch.next();
            }

            this.fetchBatch(false);
         }
      }

      @Override
      public void remove() {
         throw new UnsupportedOperationException();
      }

      public final void fetchBatch(boolean restart) {
         BaseShareHandle share = (SourceHandle)SmbDirectory.this.source;
         EnumSet flags;
         if (restart) {
            flags = EnumSet.of(DirectoryQuery.Flag.SMB2_RESTART_SCANS);
         } else {
            flags = EnumSet.noneOf(DirectoryQuery.Flag.class);
         }

         Header type = this.reader.getType();
         DirectoryQueryResponse response = share.queryDirectory(SmbDirectory.this.fileId, flags, type, this.pattern);
         long status = response.getPacketHeader().getStatusCode();
         byte[] buffer = response.getOutputBuffer();
         // Both statuses mean there are no more entries, and an unchanged buffer is treated the
         // same way.
         if (status != NtStatus.STATUS_NO_MORE_FILES.getValue() && status != NtStatus.STATUS_NO_SUCH_FILE.getValue()) {
            byte[] last = this.lastBuffer;
            // The same buffer returned twice means the listing is exhausted.
            if (last == null || !Arrays.equals(last, buffer)) {
               this.lastBuffer = buffer;
               this.currentBatch = EntryDecoders.decodeAll(buffer, this.reader);
               return;
            }
         }

         // Clearing both makes fetchNext return null, so hasNext becomes false for good.
         this.currentBatch = null;
         this.lastBuffer = null;
      }
   }
}
