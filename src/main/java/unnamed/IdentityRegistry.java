package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IdentityRegistry {

  public interface Handler2 {
    void handle(Object obj, String param);
  }

  public static Map<Class<?>, Handler2> handlers = new HashMap<>();

  /** Runs the handler registered for the object's exact class, if any. */
  public static void dispatch(Object obj, String param) {
    // obj must be non-null, since getClass throws otherwise.
    Class<?> cls = obj.getClass();

    // Only the exact class matches; a subclass of a registered class gets no handler.
    if (handlers.containsKey(cls)) handlers.get(cls).handle(obj, param);
  }
}
