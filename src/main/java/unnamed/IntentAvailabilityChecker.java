/*
 * Builds an intent from data, package, action and extras through the injected IntentFactory, then
 * asks the application context's package manager for an activity that matches it. A null context
 * is logged and answered with false before any intent is built. A throwable from the lookup is
 * caught and passed to Failures.wrapException, and a Result.Failure outcome also gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import android.content.pm.PackageManager;
import java.util.Map;
import kotlin.Result;

/**
 * Checks whether some activity would resolve an intent built from the given data, package, action
 * and extras.
 */
public final class IntentAvailabilityChecker
implements IntentOpenChecker {
    public final IntentFactory intentFactory;
    public final ContextProvider2 applicationContextProvider;
    public final Logger6 logger;

    public IntentAvailabilityChecker(ContextProvider2 applicationContextProvider, IntentFactory intentFactory, Logger6 logger) {
        this.applicationContextProvider = applicationContextProvider;
        this.intentFactory = intentFactory;
        this.logger = logger;
    }

    @Override
    public boolean canOpenIntent(String intentData, String packageName, String action, Map<String, ?> extras) {
        Context context = this.applicationContextProvider.getContext();
        if (context == null) {
            Logger6.DefaultImpls.log$default(this.logger, "AndroidCanOpenIntent: ApplicationContext not initialized", null, 2, null);
            return false;
        }
        Intent intent = this.intentFactory.createIntent(intentData, packageName, action, extras);
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // MATCH_DEFAULT_ONLY limits matches to activities that accept the default category. No
            // match gives null, which becomes false.
            result = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
        }
        catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Failures.wrapException(throwable);
        }
        Boolean fallback = Boolean.FALSE;
        // A failed lookup counts as not openable
        return (Boolean) ((result instanceof Result.Failure) ? fallback : result);
    }
}
