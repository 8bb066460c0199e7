/*
 * Declares a factory that maps a StateFlow of integers to a flow of SharingCommand values.
 * Companion holds two shared instances: EagerSharingStarted as the default and
 * SharingStartedLazily as the fallback.
 */
package unnamed;

import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StateFlow;

public interface ChannelFactory3 {

   Companion COMPANION = Companion.INSTANCE;

   Flow2<SharingCommand> createChannel(final StateFlow<Integer> extraBufferCapacity);

   final class Companion {

         public static final Companion INSTANCE = new Companion();
         public static final ChannelFactory3 defaultChannel = new EagerSharingStarted();
         public static final ChannelFactory3 fallbackChannel = new SharingStartedLazily();

         public final ChannelFactory3 getDefaultChannel() {
          return defaultChannel;
         }

         public final ChannelFactory3 getFallbackChannel() {
          return fallbackChannel;
         }
      }
}
