/*
 * Reads a PrinterSource from the launch intent's "printer_source" extra while the activity
 * prepares, and preparation succeeds only when the base class prepares and a source is present.
 * The nested Launcher writes a source under that same key and starts the activity, so the key must
 * match in both places. The src field links onPrepareActivity, setSrc and getSrc. getSrc throws
 * when it is read before any source was set.
 */
package core.writer.activity.printer;

import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;

import unnamed.ActivityLauncher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FeatureRegistrar;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PendingIntentKt;
import unnamed.PrinterSource;

public final class PrinterActivity extends BaseActivity {
   public static final PrinterActivity.Launcher Companion;
   public PrinterSource src;

   static {
      Companion = new PrinterActivity.Launcher((DefaultConstructorMarker)null);
   }

   public final PrinterSource getSrc() {
      PrinterSource source = this.src;
      if (source == null) {
         // read before it was set
         Intrinsics.throwUninitializedPropertyAccessException("src");
         // The throw call above never returns, so this assignment only keeps the variable
         // definitely assigned.
         source = null;
      }

      return source;
   }

   @Override
   public boolean onPrepareActivity() {
      Intent intent = this.getIntent();
      PrinterSource source = null;
      if (intent != null) {
         source = PendingIntentKt.getParcelableExtraCompat(intent, "printer_source", PrinterSource.class);
      }

      // A missing extra leaves any earlier src as it was instead of clearing it.
      if (source != null) {
         this.setSrc(source);
      }

      // The base preparation runs even without a source. For example, base true with src null
      // gives false, and base false gives false whatever src is.
      boolean prepared = super.onPrepareActivity();
      boolean notReady = false;
      boolean result = notReady;
      if (prepared) {
         result = notReady;
         if (this.src != null) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public FeatureRegistrar onCreateEventManager(Bundle savedInstanceState) {
      return new FeatureRegistrar();
   }

   public final void setSrc(PrinterSource source) {
      this.src = source;
   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      // Applies the default (null) request code when bit 4 is set in mask.
      public static void start$default(PrinterActivity.Launcher launcher, ActivityLauncher activity, PrinterSource source, Integer requestCode, int mask, Object unused) {
         // Example: with mask 4, any requestCode passed in is dropped, and start then uses plain
         // startActivity.
         if ((mask & 4) != 0) {
            requestCode = null;
         }

         launcher.start(activity, source, requestCode);
      }

      public final Intent startIntent(ActivityLauncher activity, PrinterSource source) {
         Intent intent = activity.newIntent(PrinterActivity.class);
         intent.putExtra("printer_source", source);
         return intent;
      }

      public final void start(ActivityLauncher activity, PrinterSource source, Integer requestCode) {
         // A null source starts nothing and reports nothing.
         if (source != null) {
            Intent intent = PrinterActivity.Companion.startIntent(activity, source);
            if (intent != null) {
               // A non-null request code, zero included, takes the for-result path.
               if (requestCode != null) {
                  activity.startActivityForResult(intent, requestCode);
               } else {
                  activity.startActivity(intent);
               }
            }

         }
      }
   }
}
