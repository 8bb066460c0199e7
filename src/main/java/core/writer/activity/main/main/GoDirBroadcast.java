/*
 * Carries a "go to this directory" request as a broadcast intent and delivers it to a registered
 * callback. send puts the File into the intent under KEY_DIR. onReceive reads it back and passes
 * it to onGoDir, which calls the callback only when the action matches and the file is a
 * directory. destroy drops the callback so the receiver no longer calls back into its owner.
 */
package core.writer.activity.main.main;

import android.content.Context;
import android.content.Intent;

import core.lib.util.BroadcastSender;
import core.lib.util.callback.Callback;
import core.lib.util.callback.CallbackUtils;
import core.writer.base.BaseBroadcast;

import java.io.File;

public final class GoDirBroadcast extends BaseBroadcast {
  public static final String TAG = "GoDirBroadcast";
  /**
   * The class name prefixes the action, which makes the action string specific to this broadcast.
   */
  private static final String ACTION = GoDirBroadcast.class.getCanonicalName() + ".ACTION_GO_DIR";
  private Callback<File> callback;

  public GoDirBroadcast() {
    super(TAG, true, ACTION);
  }

  public static void send(File dir) {
    Intent intent = new Intent(ACTION);
    intent.putExtra("KEY_DIR", dir);
    BroadcastSender.of(true).send(intent);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
    final String action = intent.getAction();
    final File dir = ((File) intent.getSerializableExtra("KEY_DIR"));
    // A matching action alone is not enough: a path that is not an existing directory is ignored.
    if (ACTION.equals(action) && dir.isDirectory()) {
      onGoDir(dir);
    }
  }

  public GoDirBroadcast setCallback(Callback<File> callback) {
    this.callback = callback;
    return this;
  }

  protected void onGoDir(File dir) {
    CallbackUtils.invoke(callback, dir);
  }

  @Override
  public void destroy() {
    super.destroy();
    // The callback is cleared after the base teardown, so nothing is delivered once destroy has
    // run.
    callback = null;
  }
}
