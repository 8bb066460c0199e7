/*
 * Abstract config exposing a context, two Timestamped2 values and a name; create builds the
 * ClientConfigImpl implementation from the four arguments.
 */
package unnamed;

import android.content.Context;

public abstract class ClientConfig {

    public abstract Context getContext();

    public abstract Timestamped2 getPrimary();

    public abstract Timestamped2 getSecondary();

    public abstract String getName();

    public static ClientConfig create(Context context,
                                      Timestamped2 primary,
                                      Timestamped2 secondary,
                                      String name) {
        return new ClientConfigImpl(context, primary, secondary, name);
    }
}
