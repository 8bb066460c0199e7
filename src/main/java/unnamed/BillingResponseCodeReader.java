/*
 * Reads the response code of a billing library BillingResult by reflection and maps it to a
 * StatusCode.
 */
package unnamed;

import java.util.HashMap;

public class BillingResponseCodeReader extends ReflectiveWrapper {

    public final Object target;

    public BillingResponseCodeReader(Object target) {
        // Registers getResponseCode with an empty parameter-type list for the base class's
        // reflective calls.
        super(new HashMap<String, Class<?>[]>() {{
            put("getResponseCode", new Class<?>[]{});
        }});
        this.target = target;
    }

    public StatusCode readResponse() {
        return StatusCode.fromResponseCode(
            (Integer) invoke("getResponseCode", target));
    }

    @Override
    public String getTargetClassName() {
        return "com.android.billingclient.api.BillingResult";
    }
}
