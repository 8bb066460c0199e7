/*
 * Abstract base for named loaders: subclasses supply a SettingsReader through buildRequest and run
 * load, which reports a Boolean result or a failure to a Callback.
 */
package unnamed;

import static java.util.Objects.requireNonNull;

import android.app.Application;

import androidx.annotation.NonNull;

public abstract class BaseLoader {

    public final String name;

    public BaseLoader(@NonNull String name) {
        // A null name fails here with NullPointerException.
        this.name = requireNonNull(name);
    }

    public void initialize(@NonNull Application app) {
        requireNonNull(app);
    }

    @NonNull
    public abstract SettingsReader buildRequest();

    public abstract void load(Callback<Boolean> callback);

    /**
     * Receives the result of {@link #load}.
     */
    public interface Callback<T> {

        default void onSuccess(T result) {
        }

        default void onError(Throwable t) {
        }
    }
}
