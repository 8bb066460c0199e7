/*
 * Holds four SDK debug status property names and decides whether a key is reserved. isReservedKey
 * treats any key starting with "$" as reserved, except the feature-flag-called and snapshot event
 * names, which stay usable.
 */
package unnamed;

import java.util.Set;

public final class ReservedKeys {
   public static final Set<String> reservedKeys = SetFactory.setOf(new String[]{"$recording_status", "$sdk_debug_replay_event_trigger_status", "$sdk_debug_replay_linked_flag_trigger_status", "$sdk_debug_replay_internal_buffer_length"});

   public static final Set<String> getReservedKeys() {
      return reservedKeys;
   }

   public static final boolean isReserved(String key) {
      return isReservedKey(key);
   }

   public static final boolean isReservedKey(String key) {
      return StringDecoder.startsWith(key, "$", false, 2, null) && !KotlinStubsKt.objectsEqual(key, SystemEvent.FEATURE_FLAG_CALLED.getEventName()) && !KotlinStubsKt.objectsEqual(key, SystemEvent.SNAPSHOT.getEventName());
   }
}
