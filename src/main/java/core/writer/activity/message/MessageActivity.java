/*
 * Shows a PopupPack passed in the "pack" extra. onCreate registers this activity as the
 * DialogView2 queue's empty listener and enqueues the pack. onQueueEmpty closes the screen when
 * the reported state is 3. Launcher.createIntent writes the pack under the same key from the
 * CoreApp context.
 */
package core.writer.activity.message;

import core.kit.CoreApp;
import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;

import unnamed.ComponentAccess;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DialogView2;
import unnamed.PendingIntentKt;
import unnamed.PopupPack;
import unnamed.ThemedActivityMarker;

public final class MessageActivity extends BaseActivity implements ThemedActivityMarker, DialogView2.QueueEmptyListener {
   public static final MessageActivity.Launcher Companion;

   static {
      Companion = new MessageActivity.Launcher((DefaultConstructorMarker)null);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Intent intent = this.getIntent();
      PopupPack pack = null;
      if (intent != null) {
         pack = PendingIntentKt.getParcelableExtraCompat(intent, "pack", PopupPack.class);
      }

      // Without a pack there is nothing to show, so the activity finishes at once.
      if (pack == null) {
         this.finish();
      } else {
         DialogView2 queue = ComponentAccess.getComponent(this);
         // The listener is set before enqueue, so an empty report that follows the enqueue reaches
         // this activity.
         queue.setEmptyListener(this);
            queue.enqueue(pack, false);
      }

   }

   @Override
   public void onQueueEmpty(int state) {
      // Only state 3 finishes the activity, and any other state keeps it open.
      if (state == 3) {
         this.finish();
      }

   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      public final Intent createIntent(PopupPack pack) {
         Intent intent = new Intent(CoreApp.Companion.getContext(), MessageActivity.class);
         intent.putExtra("pack", pack);
         return intent;
      }
   }
}
