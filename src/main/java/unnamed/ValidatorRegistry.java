package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ValidatorRegistry {

    public static final ValidatorRegistry INSTANCE = new ValidatorRegistry();

    public final List<ThreadErrorHandler> getValidators() {
        // Builds new handler instances on every call, listed in this order.
        final ThreadErrorHandler[] validators = {new SdkCrashHandler(), new CrashFilterHandler(),
                new PermissionDenialHandler(), new BadTokenExceptionFilter(),
                new PatternLockCrashFilter(), new GenericCrashHandler(),
                new InflateExceptionHandler(), new OutOfMemoryHandler()};
        return CollectionsKt.listOf(validators);

    }
}
