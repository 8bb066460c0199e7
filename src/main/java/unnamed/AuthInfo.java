/*
 * Abstract value type for an authenticated caller, holding a calling package, string extras, a
 * binder and an auth token; instances are made through the Builder from builder().
 */
package unnamed;

import android.os.IBinder;

import java.util.Collections;
import java.util.Map;

public abstract class AuthInfo {
    public abstract String getCallingPackage();
    public abstract Map<String, String> getExtras();

    public abstract IBinder getBinder();
    public abstract String getAuthToken();

    public static Builder builder() {
        AuthInfoBuilder builder = new AuthInfoBuilder();
        // Extras start as an empty map and stay so unless setExtras is called again; the other
        // fields start unset.
        builder.setExtras(Collections.EMPTY_MAP);
        return builder;
    }

    public abstract static class Builder {
        public abstract Builder setCallingPackage(String callingPackage);
        public abstract Builder setExtras(Map<String, String> extras);

        public abstract Builder setBinder(IBinder binder);
        public abstract Builder setAuthToken(String token);

        public abstract AuthInfo build();
    }
}
