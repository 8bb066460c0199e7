package unnamed;

public final class Event<T> extends PriorityRequest<T> {
  public final Integer code;
  public final T payload;
  public final Priority priority;

  /**
   * Payload and priority must be non-null, and code may be null. The fetcher and listener
   * arguments are ignored, and both getters return null.
   */
  public Event(Integer eventCode, T data, Priority priority, Fetcher fetcher, Listener listener) {
    this.code = eventCode;
    if (data != null) {
      this.payload = data;
      if (priority != null) {
        this.priority = priority;
      } else {
        throw new NullPointerException("Null priority");
      }
    } else {
      throw new NullPointerException("Null payload");
    }
  }

  @Override
  public Integer getId() {
    return code;
  }

  @Override
  public T getData() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public Fetcher getFetcher() {
    return null;
  }

  @Override
  public Listener getListener() {
    return null;
  }

  @Override
  public String toString() {
    return "Event{code=" + code + ", payload=" + payload + ", priority=" + priority + ", productData=" + null + ", eventContext=" + null + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof PriorityRequest) {
      PriorityRequest<?> that = (PriorityRequest) o;
      // Matches any PriorityRequest with equal id, data and priority. The fetcher and listener are
      // called, but they never affect the result.
      if (((code == null) ? (that.getId() == null) : code.equals(that.getId())) && payload.equals(that.getData()) && priority.equals(that.getPriority())) {
        that.getFetcher();
        that.getListener();
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes code, payload and priority. The last two steps mix in zero, so they do not change
    // which events collide.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    h *= 1000003;
    h ^= (int) (0L ^ 0L >>> 32);
    h *= 1000003;
    h ^= (int) (0L ^ 0L >>> 32);
    return h;
  }

}
