/*
 * Extends the auth parameters with a second, JSON-specific initialization step that runs after the
 * base one.
 */
package unnamed;

public class JsonRequest extends AuthParams {
    public JsonRequest() {
    }

    public JsonRequest(String primary) {
        super(primary);
    }

    public JsonRequest(String primary, String secondary) {
        super(primary, secondary);
    }

    /**
     * Runs the base initialization, then the JSON-specific one.
     */
    @Override
    public final void initialize(ParamMap<?> params) {
        super.initialize(params);
        // Requires the map to be a JsonParamMap; any other map type fails here with a
        // ClassCastException.
        initializeJsonRequest((JsonParamMap) params);
    }

    /**
     * An empty hook that subclasses can override.
     */
    public void initializeJsonRequest(JsonParamMap<?> params) {
    }
}
