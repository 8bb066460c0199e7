package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class SharedScope {
	public static final SharedScope INSTANCE;
	public static final CompletionHandler coroutineScope;
	public static final CoroutineScope sharedFlow;


    public final CoroutineScope getSharedFlow() {
        return sharedFlow;
    }
	
	static {
      SharedScope instance = new SharedScope();
      INSTANCE = instance;
      // Runs once on class load. Every getSharedFlow caller shares one scope, built on this single
      // handler plus Constants.getDefaultTransition().
      CompletionHandler dispatcher = ProviderFactory2.newInstance(null, 1, null);
      coroutineScope = dispatcher;
      sharedFlow = CoroutineScopes.fromContext(dispatcher.plus(Constants.getDefaultTransition()));
   }
}
