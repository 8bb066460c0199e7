/*
 * A work step that sets the eye-protection mode of NavigationTree.SCAN to 1 and returns Unit at
 * once, never suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeHandler extends BaseWorker {
	@Override
	public Object doWork(Unit unit, Continuation<? super Unit> cont){
		NavigationTree.SCAN.getEyeProtection().setMode(1);
		return Unit.INSTANCE;
	}
}
