package unnamed;

public final class Dispatchers2 {
  public static final Dispatchers2 instance;
  public static final m71 dispatcher;
  public static final rk1 scope;

  public final rk1 getScope() {
    return scope;
  }

  static {
    instance = new Dispatchers2();
    dispatcher = ek8.new__3(null, 1, null);
    // The scope is built from dispatcher, so this line must stay after the one assigning
    // dispatcher.
    scope = sk1.for__4(dispatcher.plus(m72.for__4()));
  }
}
