package unnamed;

public final class EagerSharingStarted implements ChannelFactory3 {
   @Override
   public Flow2<sw9> createChannel(a8a<Integer> subscriptionCount) {
      // Emits START regardless of subscriptionCount, which is never read.
      return FlowKt2.just(sw9.START);
   }

   @Override
   public String toString() {
      return "SharingStarted.Eagerly";
   }
}
