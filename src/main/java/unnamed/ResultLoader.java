package unnamed;

/**
 * createFromString wraps the parsed JSON object. createDefault supplies the fallback value.
 */
public final class ResultLoader extends BaseJsonAdapter<TrackingFlag> {
   public ResultLoader(SettingsStore store) {
      super(store, JsonConfig.create());
   }

   @Override
   public TrackingFlag createFromString(String json) {
      TrackingFlag result = new TrackingFlag(JsonParser.parseObject(json));
      return result;
   }

   @Override
   public TrackingFlag createDefault() {
      return new TrackingFlag(null, 1, null);
   }
}
