/*
 * Spreads records over a fixed set of SelectorDispatcher shards that the constructor builds with
 * one shared executor and timeout. Each task goes to the shard picked from the hash of its
 * channel, so every task for one channel lands on the same shard. With a single shard the hashing
 * step is skipped, and close closes the shards in index order.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

public class ShardedRecordWriter implements RecordSink2 {
   public final RecordSink2[] shards;

   public ShardedRecordWriter(Executor executor, int shardCount, long timeout) throws IOException {
      // shardCount must be at least 1. A negative count throws NegativeArraySizeException here,
      // and with zero, floorMod in routeToShard would divide by zero.
      this.shards = new RecordSink2[shardCount];
      this.initShards(executor, timeout);
   }

   @Override
   public void close() {
      RecordSink2[] shards = this.shards;
      int count = shards.length;

      for(int index = 0; index < count; ++index) {
         shards[index].close();
      }

   }

   @Override
   public void onRecordReady(ChannelTask task, int flags) {
      RecordSink2[] shards = this.shards;
      int count = shards.length;
      if (count == 1) {
         shards[0].onRecordReady(task, flags);
      } else {
         this.routeToShard(task, flags, count);
      }
   }

   public final void routeToShard(ChannelTask task, int flags, int shardCount) {
      int hashCode = task.getChannel().hashCode();
      // floorMod keeps the index in range when the hash is negative: a hash of -7 with 3 shards
      // picks shard 2, where -7 % 3 would give -1.
      this.shards[Math.floorMod(hashCode, shardCount)].onRecordReady(task, flags);
   }

   public final void initShards(Executor executor, long timeout) throws IOException {
      int index = 0;

      while(true) {
         RecordSink2[] shards = this.shards;
         if (index >= shards.length) {
            return;
         }

         try {
            shards[index] = new SelectorDispatcher(executor, true, timeout);
         } catch (IOException e) {
            // Shards built before the failing one are closed before the exception is rethrown, so
            // a failed constructor leaves none of its dispatchers open.
            for(int created = 0; created < index; ++created) {
               shards[created].close();
            }
            throw e;
         }
         ++index;
      }
   }
}
