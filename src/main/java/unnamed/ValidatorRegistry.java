/*
 * Supplies thread error handlers: each getValidators call builds a new list of fresh
 * BadTokenExceptionFilter, PatternLockCrashFilter and InflateExceptionHandler instances, in that
 * order.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ValidatorRegistry {

    public static final ValidatorRegistry INSTANCE = new ValidatorRegistry();

    public final List<ThreadErrorHandler> getValidators() {
        final ThreadErrorHandler[] validators = {new BadTokenExceptionFilter(),
                new PatternLockCrashFilter(),
                new InflateExceptionHandler()};
        return CollectionsKt.listOf(validators);

    }
}
