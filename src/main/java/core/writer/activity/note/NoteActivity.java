/*
 * Opens a note screen from three launch extras. onPrepareActivity reads "from" as a NoteLaunchMode
 * ordinal, "file", and "cmd", and Launcher.createIntent writes the same keys. A NoteBaseFragment
 * presenter is built lazily per class through presenterHolder. Two inputs report to the
 * presenter's onStateChanged: each LiveData value seen by observeUpgrading, with false, and a
 * delayed timeout from postUpgradingTimeout, with true. getAndClearCmd hands out the launch
 * command once. Boot events are recorded at attach and at create.
 */
package core.writer.activity.note;

import core.kit.CoreApp;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import core.base.arch.activity.BaseActivity;

import java.io.File;

import unnamed.AttrIds;
import unnamed.BootAnalyzer;
import unnamed.NoteStepFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MainHandlerProvider;
import unnamed.BootEvent;
import unnamed.NoteBaseFragment;
import unnamed.NoteLaunchMode;
import unnamed.PendingIntentKt;
import unnamed.LazyInstance;
import unnamed.SplashRouter;
import unnamed.ThemedActivityMarker;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class NoteActivity extends BaseActivity implements ThemedActivityMarker {
   public static final int CMD_PASTE_CONTENT = 1;
   public static final NoteActivity.Launcher Companion;
   public static final String KEY_COMMAND = "cmd";
   public static final String KEY_FILE = "file";
   public static final String KEY_FROM = "from";
   /**
    * Set from the "cmd" extra and taken once through getAndClearCmd.
    */
   public Integer command;
   public File file;
   public NoteLaunchMode from;
   /**
    * A presenter is built per class through NoteStepFactory and attached to this activity.
    * createOrThrow fails for a class it cannot build.
    */
   public final LazyInstance<NoteBaseFragment> presenterHolder = new LazyInstance<>(clazz -> createPresenter(this, clazz));

   static {
      Companion = new NoteActivity.Launcher((DefaultConstructorMarker)null);
   }

   /**
    * Runs for each observed value and passes false plus the value. onUpgradingTimeout instead
    * passes true and null.
    */
   public static Unit applyUpgrading(NoteActivity activity, Boolean isUpgrading) {
      activity.presenterHolder.get().onStateChanged(false, isUpgrading);
      return Unit.INSTANCE;
   }

   public static NoteBaseFragment createPresenter(NoteActivity activity, Class clazz) {
      NoteBaseFragment presenter = NoteStepFactory.INSTANCE.createOrThrow(clazz);
      presenter.attachActivity(activity);
      return presenter;
   }

   /**
    * A second call returns null until onPrepareActivity stores a command again.
    */
   public final Integer getAndClearCmd() {
      Integer cmd = this.command;
      this.command = null;
      return cmd;
   }

   public final NoteLaunchMode getFrom() {
      NoteLaunchMode mode = this.from;
      if (mode == null) {
         // read before it was set
         Intrinsics.throwUninitializedPropertyAccessException("from");
         mode = null;
      }

      return mode;
   }

   public final void postUpgradingTimeout(long timeoutMillis) {
      boolean valid;
      // The timeout must be positive. Zero or a negative value throws IllegalArgumentException and
      // posts nothing.
      if (timeoutMillis > 0L) {
         valid = true;
      } else {
         valid = false;
      }

      if (valid) {
         // The callback runs on the main handler after the delay and holds this activity until
         // then.
         MainHandlerProvider.getMainHandler(this).postDelayed(() -> onUpgradingTimeout(this), timeoutMillis);
      } else {
         throw new IllegalArgumentException("Failed requirement.");
      }

   }

   public static void onUpgradingTimeout(NoteActivity activity) {
      // Once the activity is finishing, the timeout does not reach the presenter.
      if (!activity.isFinishing()) {
         activity.presenterHolder.get().onStateChanged(true, null);
      }

   }

   public final void setFrom(NoteLaunchMode mode) {
      this.from = mode;
   }

   @Override
   public void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      BootAnalyzer.INSTANCE.addEvent(BootEvent.NOTE_ATTACH);
   }

   @Override
   public void finish() {
      super.finish();
      // The transition is set just after super.finish, so it applies to this closing.
      this.overridePendingTransition(AttrIds.enterAnim, AttrIds.exitAnim);
   }

   public final File getFile() {
      return this.file;
   }

   public final void observeUpgrading(LiveData<Boolean> upgradingState) {
      Function1 onUpgrading = (Function1<Boolean, Unit>) isUpgrading -> applyUpgrading(this, isUpgrading);
      upgradingState.observe(this, new NoteActivity$UpgradingObserver(onUpgrading));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      BootAnalyzer.INSTANCE.addEvent(BootEvent.NOTE_CREATE);
      this.presenterHolder.setEnabled(SplashRouter.class, savedInstanceState);
   }

   @Override
   public boolean onPrepareActivity() {
      Intent intent = this.getIntent();
      File launchFile = null;
      NoteLaunchMode launchMode;
      if (intent != null) {
         // Example: a missing extra gives -1, and getOrNull returns null for -1 or any ordinal
         // past the last entry, so the mode falls back to UNKNOWN.
         int fromOrdinal = intent.getIntExtra("from", -1);
         launchMode = CollectionsKt.getOrNull(NoteLaunchMode.getEntries(), fromOrdinal);
      } else {
         launchMode = null;
      }

      NoteLaunchMode mode = launchMode;
      if (launchMode == null) {
         mode = NoteLaunchMode.UNKNOWN;
      }

      this.setFrom(mode);
      if (intent != null) {
         launchFile = PendingIntentKt.getSerializableExtraCompat(intent, "file", File.class);
      }

      this.file = launchFile;
      Integer cmd;
      if (intent != null) {
         // With an intent but no "cmd" extra, command becomes -1 rather than null. A value of 1
         // matches CMD_PASTE_CONTENT.
         cmd = intent.getIntExtra("cmd", -1);
      } else {
         cmd = null;
      }

      this.command = cmd;
      return super.onPrepareActivity();
   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      // Applies the default (null) for each argument whose bit is set in mask.
      public static Intent createIntent$default(NoteActivity.Launcher launcher, NoteLaunchMode from, File file, Integer command, int mask, Object unused) {
         // Example: mask 6 clears both file and command, so the intent carries only "from".
         if ((mask & 2) != 0) {
            file = null;
         }

         if ((mask & 4) != 0) {
            command = null;
         }

         return launcher.createIntent(from, file, command);
      }

      public final Intent createIntent(NoteLaunchMode from, File file, Integer command) {
         Intent intent = new Intent(CoreApp.Companion.getContext(), NoteActivity.class);
         // Stored as an ordinal, so reading it back relies on NoteLaunchMode keeping the same
         // entry order.
         intent.putExtra("from", from.ordinal());
         if (file != null) {
            intent.putExtra("file", file);
         }

         if (command != null) {
            intent.putExtra("cmd", command.intValue());
         }

         return intent;
      }
   }
}
