/*
 * Runnable that first calls case__3 on the service's goto__3 field, then starts a result-returning
 * activity with an intent that IntentFactory.buildIntent makes from the stored action, extra key
 * and extras.
 */
package unnamed;

import android.app.Activity;

import com.google.android.play.core.hsdp.service.goto_;

import java.util.Map;

public final class StartActivityRunnable implements Runnable {
    public final goto_ service;
    public final Activity activity;
    public final String action;
    public final String extraKey;
    public final Map optionalResponseExtras;

    public StartActivityRunnable(goto_ finskyInstallService, Activity activity, String packageName, String line, Map logs) {
        this.service = finskyInstallService;
        this.activity = activity;
        this.action = packageName;
        this.extraKey = line;
        this.optionalResponseExtras = logs;
    }

    @Override
    public final void run() {
        this.service.goto__3.case__3();
        // Request code 0 is the code that onActivityResult will receive for this launch.
        this.activity.startActivityForResult(IntentFactory.buildIntent(this.action, this.extraKey, this.optionalResponseExtras), 0);
    }
}
