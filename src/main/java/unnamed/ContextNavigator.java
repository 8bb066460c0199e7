/*
 * Adapts an Android Context to the Navigator interface: it builds intents against that context and
 * starts them with the new-task flag. The static FACTORY's wrap returns a context that already
 * implements Navigator as it is, and wraps any other context in a new ContextNavigator.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContextNavigator implements Navigator {

  public final Context context;
  public static final ContextNavigatorFactory FACTORY = new ContextNavigatorFactory(null);

  @Override
  public Intent newIntent(Class<?> cls) {
    return new Intent(this.context, cls);
  }

  @Override
  public void startActivity(Intent intent) {
    // Starting an activity from a context that is not itself an activity requires
    // FLAG_ACTIVITY_NEW_TASK, and both start methods add it to the caller's intent.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.context.startActivity(intent);
  }

  @Override
  public void startActivityForResult(Intent intent, int code) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.context.startActivity(intent);
  }

  public ContextNavigator(Context context) {
    this.context = context;
  }

  public static final class ContextNavigatorFactory {
    public ContextNavigatorFactory(DefaultConstructorMarker constructorMarker) {
      this();
    }

    public final Navigator wrap(Context context) {
      return context instanceof Navigator ? (Navigator) context : new ContextNavigator(context);
    }

    public ContextNavigatorFactory() {
    }
  }
}
