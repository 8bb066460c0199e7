/*
 * Packs incoming ByteBuffers into pooled chunks and hands a chunk back once it fills, or wraps a
 * large buffer whole instead of copying it. write picks the current chunk, obtaining one from
 * chunkPool when needed, and passes it to writeToChunk. takeChunk clears currentChunk as it hands
 * a chunk off, so the next write starts a fresh chunk.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteChunkBuffer {
   public ByteChunk currentChunk;
   public ChunkPool chunkPool;
   public int chunkSize;

   public ByteChunkBuffer(int poolSize) {
      this(poolSize, 4098);
   }

   // Hands out the current chunk, or null when it holds no data.
   public ByteChunk takeChunk() {
      ByteChunk chunk = this.currentChunk;
      if (chunk != null) {
         int length = chunk.length();
         ByteChunk result = this.currentChunk;
         // An empty chunk is closed rather than returned, so callers never get a zero-length
         // chunk; the slot is cleared either way.
         if (length <= 0) {
            result.close();
            result = null;
         }

         this.currentChunk = null;
         return result;
      }
      return null;
   }

   public ByteChunkBuffer(int poolSize, int chunkSize) {
      this.chunkPool = new ChunkPool(poolSize, chunkSize);
      this.chunkSize = chunkSize;
   }

   public final ByteChunk writeToChunk(ByteBuffer buffer, ByteChunk chunk) {
      int remaining = buffer.remaining();
      int length = chunk.length();
      int free = chunk.freeSpace();
      // Example: with 100 bytes remaining and 100 free, the copy fills the chunk and it is
      // returned; with 150 free the chunk stays current and null is returned.
      if (remaining <= free) {
         chunk.putBuffer(buffer);
         if (free == remaining) {
            return this.takeChunk();
         }
         return null;
      }
      int capacity = buffer.capacity();
      // When the data doesn't fit and the chunk is empty, the buffer is wrapped as is; otherwise,
      // if free space is below the buffer's capacity, putBuffer runs and the chunk is handed off.
      if (length == 0) {
         return this.chunkPool.wrap(buffer);
      }
      if (free < capacity) {
         if (free > 0) {
            chunk.putBuffer(buffer);
         }

         return this.takeChunk();
      }
      return this.chunkPool.wrap(buffer);
   }

   public ByteChunk write(ByteBuffer buffer) {
      int remaining = buffer.remaining();
      ByteChunk chunk = this.currentChunk;
      if (chunk != null) {
         return this.writeToChunk(buffer, chunk);
      }
      // With no current chunk, a buffer larger than chunkSize is wrapped directly, and an empty
      // one returns null without taking a chunk from the pool.
      if (remaining > this.chunkSize) {
         return this.chunkPool.wrap(buffer);
      }
      if (remaining > 0) {
         if (chunk == null) {
            chunk = this.chunkPool.obtain();
            this.currentChunk = chunk;
         }

         return this.writeToChunk(buffer, chunk);
      }
      return null;
   }
}
