package unnamed;

import android.content.Context;

/**
 * The {@link ClientConfig} that {@link ClientConfig#create} makes: it holds the four values as given.
 */
final class ClientConfigImpl extends ClientConfig {
    private final Context context;
    private final Timestamped2 primary;
    private final Timestamped2 secondary;
    private final String name;

    ClientConfigImpl(Context context, Timestamped2 primary, Timestamped2 secondary, String name) {
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
        this.name = name;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Timestamped2 getPrimary() {
        return primary;
    }

    @Override
    public Timestamped2 getSecondary() {
        return secondary;
    }

    @Override
    public String getName() {
        return name;
    }
}
