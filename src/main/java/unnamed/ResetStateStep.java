package unnamed;

public final class ResetStateStep extends BaseWorker {
   @Override
   public Object execute(w89 input, kh1<? super w89> continuation) {
      // Ignores its input and always sets the app theme state to 1.
      NavigationTree.instance.getAppTheme().setState(1);
      return w89.for__4;
   }
}
