/*
 * Abstract base holding a required, non-null component name; subclasses implement
 * installErrorListener, while onApplicationCreate and the default ErrorListener.onError only
 * reject a null argument.
 */
package unnamed;

import android.app.Application;

public abstract class ComponentInitializer {
    public final String componentName;

    public ComponentInitializer(String componentName) {
        componentName.getClass();
        this.componentName = componentName;
    }

    public abstract void installErrorListener(ErrorListener listener);

    public interface ErrorListener {
        default void onError(Throwable error) {
            error.getClass();
        }
    }

    public void onApplicationCreate(Application application) {
        application.getClass();
    }
}
