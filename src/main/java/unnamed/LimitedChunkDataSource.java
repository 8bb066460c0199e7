/*
 * Limits a ReadLimitStream to the bytes from its current position to its end, rounded down to a
 * whole number of chunks. chunkLength computes that length before the superclass is constructed.
 */
package unnamed;

public class LimitedChunkDataSource extends LimitedInputStream {
   private static final long chunkLength(ReadLimitStream source, int granularity) {
      if (granularity <= 0) {
         ArgumentChecks.fail("Chunk granularity must be greater than 0.");
         throw null;
      }

      long chunk = granularity;
      if (chunk >= source.getLimit()) {
         ArgumentChecks.fail("Chunk granularity must be smaller than the read ahead limit.");
         throw null;
      }

      long start = source.getPosition();
      long end = source.getSize();
      // With a known size, the end is capped at the read-ahead window that ends limit bytes past
      // the mark, when that window is positive and ends sooner.
      if (end >= 0L) {
         long marked = source.getMarkedPosition();
         long readAheadEnd = source.getLimit() + marked;
         if (readAheadEnd > 0L && readAheadEnd < end) {
            end = readAheadEnd;
         }
      } else {
         // Size unknown: read ahead to find the end, then return to the start position
         while (source.hasRemaining() && source.getPosition() - source.getMarkedPosition() < source.getLimit()) {
            source.skip(source.getLimit() - (source.getPosition() - source.getMarkedPosition()));
         }

         end = source.getPosition();
         source.reset();
         source.skip(start - source.getMarkedPosition());
      }

      // Rounds down to a multiple of the granularity: start 100, end 1150 and granularity 256 give
      // 1050 / 256 = 4 chunks, so the length is 1024.
      return (end - start) / chunk * chunk;
   }

   public LimitedChunkDataSource(ReadLimitStream source, int granularity) {
      super(source, chunkLength(source, granularity));
   }
}
