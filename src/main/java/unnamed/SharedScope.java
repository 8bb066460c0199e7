package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class SharedScope {
	public static final SharedScope INSTANCE;
	public static final CompletableJob coroutineScope;
	public static final CoroutineScope sharedFlow;


    public final CoroutineScope getSharedFlow() {
        return sharedFlow;
    }
	
	static {
      INSTANCE = new SharedScope();
      // Runs once on class load. Every getSharedFlow caller shares one scope, built on this single
      // supervisor job plus the default dispatcher, so one failing task does not cancel the others.
      CompletableJob dispatcher = SupervisorKt.SupervisorJob(null);
      coroutineScope = dispatcher;
      sharedFlow = CoroutineScopeKt.CoroutineScope(dispatcher.plus(Dispatchers.getDefault()));
   }
}
