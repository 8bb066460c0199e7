package unnamed;

import android.os.Bundle;

import java.util.Map;

/**
 * Fails the pending request for one package, if there is one.
 */
public final class ErrorReportTask implements Runnable {
    public final com.google.android.play.core.hsdp.service.try_ owner;
    public final String targetPackage;
    public final int errorCode;
    public final String errorMessage;

    public ErrorReportTask(com.google.android.play.core.hsdp.service.try_ owner, String targetPackage2, int errorCode2,
            String errorMessage2) {
        this.owner = owner;
        this.targetPackage = targetPackage2;
        this.errorCode = errorCode2;
        this.errorMessage = errorMessage2;
    }

    @Override
    public final void run() {
        Map map = com.google.android.play.core.hsdp.service.case_.case__3(this.owner.implements__2);
        String str = this.targetPackage;
        // Removing the entry makes the report one-shot: a second report for the same package finds
        // nothing and is dropped.
        com.google.android.play.core.hsdp.service.catch_ pending = (com.google.android.play.core.hsdp.service.catch_) map.remove(str);
        if (pending != null) {
            int errorCode2 = this.errorCode;
            String errorMessage2 = this.errorMessage;
            Bundle resultData = new Bundle();
            resultData.putString("targetPackage", str);
            resultData.putInt("errorCode", errorCode2);
            resultData.putString("errorMessage", errorMessage2);
            pending.for__4().onError(resultData);
        }
    }
}
