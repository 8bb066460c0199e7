/*
 * Sharing policy that ignores the subscriber count. Its command flow holds one START, so sharing
 * begins at once and is never told to stop.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingCommand;

public final class EagerSharingStarted implements ChannelFactory3 {
   @Override
   public Flow2<SharingCommand> createChannel(StateFlow<Integer> subscriptionCount) {
      return FlowKt2.just(SharingCommand.START);
   }

   @Override
   public String toString() {
      return "SharingStarted.Eagerly";
   }
}
