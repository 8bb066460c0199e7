/*
 * Lazily creates one shared service from the first intent and the application context, calls its
 * const__2 method before storing it, and returns that same instance afterwards, ignoring later
 * intents.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceSingleton {
    public static com.google.android.play.core.hsdp.service.throw_ serviceInstance = null;

    /**
     * The method is synchronized on the class so concurrent first calls create only one instance.
     */
    public static synchronized com.google.android.play.core.hsdp.service.throw_ getInstance(Intent intent, Context ctx) {
        com.google.android.play.core.hsdp.service.throw_ existing = ServiceSingleton.serviceInstance;
        if(existing == null) {
            com.google.android.play.core.hsdp.service.case_ newService = new com.google.android.play.core.hsdp.service.case_(intent, ctx.getApplicationContext());
            newService.const__2();
            ServiceSingleton.serviceInstance = newService;
            existing = newService;
        }
        return existing;
    }
}
