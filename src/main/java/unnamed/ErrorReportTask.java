/*
 * Delivers an error for one target package to the pending request registered for it. run gets a
 * map through case__3 from the owner's implements__2 and removes the package's entry. If an entry
 * was present, it packs the package name, code and message into a Bundle and passes it to onError
 * on the object that for__4 returns.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class ErrorReportTask implements Runnable {
    public final com.google.android.play.core.hsdp.service.try_ owner;
    public final String targetPackage;
    public final int errorCode;
    public final String errorMessage;

    public ErrorReportTask(com.google.android.play.core.hsdp.service.try_ owner, String targetPackage, int errorCode,
            String errorMessage) {
        this.owner = owner;
        this.targetPackage = targetPackage;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        Map map = com.google.android.play.core.hsdp.service.case_.case__3(this.owner.implements__2);
        String packageName = this.targetPackage;
        // Removing rather than looking up means a second task for the same package finds no entry.
        com.google.android.play.core.hsdp.service.catch_ pending = (com.google.android.play.core.hsdp.service.catch_) map.remove(packageName);
        // If no request is pending for the package, nothing is reported.
        if (pending != null) {
            int code = this.errorCode;
            String message = this.errorMessage;
            Bundle resultData = new Bundle();
            resultData.putString("targetPackage", packageName);
            resultData.putInt("errorCode", code);
            resultData.putString("errorMessage", message);
            pending.for__4().onError(resultData);
        }
    }
}
