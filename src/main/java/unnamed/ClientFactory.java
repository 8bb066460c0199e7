/*
 * Builds a service client over a new service connection, using the application context when one
 * exists, else the given context.
 */
package unnamed;

import android.content.Context;

public class ClientFactory {
    public static ServiceClient create(Context context) {
        Context appContext = context.getApplicationContext();
        Context effectiveContext = appContext != null ? appContext : context;
        ServiceLink connection = new ServiceLink(effectiveContext);
        return new DefaultServiceClient(connection);
    }
}
