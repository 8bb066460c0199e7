/*
 * Base for error reporters that carry a fixed tag; the constructor rejects a null tag with a
 * NullPointerException. Subclasses log throwables with a message and record keyed data, and may
 * hook into the Application.
 */
package unnamed;

import android.app.Application;

public abstract class ErrorLogger {
    public final String tag;

    public ErrorLogger(String tag) {
        tag.getClass();
        this.tag = tag;
    }

    public abstract void log(Throwable throwable, String message);
    public abstract void record(String key, Object data);

    public void attach(Application application) {
        application.getClass();
    }

    public final String getTag() {
        return this.tag;
    }
}
