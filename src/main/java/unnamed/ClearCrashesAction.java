package unnamed;

import kotlin.coroutines.Continuation;

public final class ClearCrashesAction extends SuspendHandler {

    @Override
    public Object invoke(jab input, Continuation<? super jab> continuation) {
        MmkvConfigStore.getImportValue().setReleaseChannel(ReleaseChannel.STABLE);
        MmkvConfigStore.getWhileValue().remove("crashes");
        return jab.for__4;
    }

}
