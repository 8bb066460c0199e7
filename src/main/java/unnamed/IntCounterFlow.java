package unnamed;

public final class IntCounterFlow extends ReplayValueFlow<Integer> implements ValueSource<Integer> {
  public IntCounterFlow(int initialValue) {
    super(1, Integer.MAX_VALUE, OverflowPolicy.DROP_OLDEST);
    tryEmit(initialValue);
  }

  @Override
  public Integer getValue() {
    int value;
    synchronized (this) {
      value = ((Number) readValue()).intValue();
    }
    return value;
  }

  public final boolean addValue(int value) {
    boolean emitted;
    // Reading and emitting under one lock keeps concurrent adds from losing an increment. The sum
    // wraps on int overflow.
    synchronized (this) {
      emitted = this.tryEmit(((Number) readValue()).intValue() + value);
    }
    return emitted;
  }
}
