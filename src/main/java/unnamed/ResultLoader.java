package unnamed;

/**
 * The remote config's update settings: fromKey wraps the parsed JSON object, compute supplies the
 * fallback value.
 */
public final class ResultLoader extends CachedProperty<TrackingFlag> {
   public ResultLoader(SettingsReader store) {
      super(store, JsonConfig.create());
   }

   @Override
   public TrackingFlag fromKey(String json) {
      return new TrackingFlag(JsonParser.toJsonObjectOrNull(json));
   }

   @Override
   public TrackingFlag compute() {
      return new TrackingFlag(null, 1, null);
   }
}
