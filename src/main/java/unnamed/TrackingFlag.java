package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import org.json.JSONObject;

/**
 * The update settings of the remote config, as ResultLoader reads them; null JSON when none is
 * configured.
 */
public final class TrackingFlag {
   public static final String acceptedKey = StringsKt.decodeToString(new byte[]{});
   public final JSONObject json;

   public TrackingFlag(JSONObject json) {
      this.json = json;
   }

   /** Bit 1 of the mask leaves the JSON out. */
   public TrackingFlag(JSONObject json, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : json);
   }

   /** Whether the new version is one the update row keeps marked after it is opened; false when none is configured. */
   public final boolean isAccepted() {
      return json != null && json.optBoolean(acceptedKey);
   }
}
