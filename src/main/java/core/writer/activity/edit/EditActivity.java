/*
 * Opens the editor screen. Launcher builds an Intent carrying an EditorOption and starts this
 * activity, with or without a request code. When building its event manager, the activity picks
 * the editor mode saved in the bundle or, failing that, the user's last mode, applies it and
 * creates the manager for it. onPrepareActivity reads the option back from the intent and refuses
 * preparation when it is missing or invalid. onSaveInstanceState stores the mode ordinal so that a
 * recreated activity restores the same mode.
 */
package core.writer.activity.edit;

import core.kit.CoreApp;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.writer.base.BaseActivity;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EditorMode;
import unnamed.EditorModeManager;
import unnamed.EventLogger;
import unnamed.EventManager;
import unnamed.HostActivity;
import unnamed.ListAccess;
import unnamed.LogEvent;
import unnamed.PropertyErrors;
import unnamed.UserPrefsProvider;

public final class EditActivity extends BaseActivity {
  /**
   * Shared launcher used by callers to build intents for this activity and start it.
   */
  public final static EditActivity.Launcher Companion = new EditActivity.Launcher(null);
  public final static long CONFIG_WEIGHT_KEYBOARD = 1L;
  public final static long CONFIG_BOTTOM_BAR = 2L;
  public final static long BACK_WEIGHT_CLOSE_SELECTION = 1L;
  public final static long BACK_WEIGHT_CLOSE_EXPLORER = 3L;
  public final static long BACK_WEIGHT_CLOSE_NAV = 2L;
  public final static long BACK_WEIGHT_CLOSE_BOTTOM = 4L;
  public final static long BACK_WEIGHT_SAVE = 10L;
  public final static int REQUEST_STORAGE_PERMISSION = 1;
  /**
   * Filled by onPrepareActivity from the intent; getOption throws through PropertyErrors while it
   * is still null.
   */
  public EditorOption option;
  public Long createdAt;
  /**
   * Mode chosen in onCreateEventManager; saved as its ordinal, or as -1 when it is null.
   */
  public EditorMode editorMode;

  public EditActivity() {
  }

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
  }

  public final EditorOption getOption() {
    EditorOption current = this.option;
    if (current == null) {
      PropertyErrors.throwUninitialized("option");
    }

    return current;
  }

  public final void setOption(EditorOption option) {
    this.option = option;
  }

  public final Long getCreatedAt() {
    return this.createdAt;
  }

  public final void setCreatedAt(Long createdAt) {
    this.createdAt = createdAt;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventLogger.INSTANCE.log(LogEvent.EDITOR_CREATE);
  }

  @Override
  public EventManager onCreateEventManager(Bundle savedInstanceState) {
    // Restores the saved editor mode, falling back to the last one from the user prefs.
    int i = savedInstanceState != null ? savedInstanceState.getInt("editor_mode_ordinal", -1) : -1;
    // An index outside the entries yields null, including the -1 default and any ordinal past the
    // last entry, so the prefs fallback below applies.
    EditorMode mode = ListAccess.getOrNull(EditorMode.getEntries(), i);
    if (mode == null) {
      mode = UserPrefsProvider.getUserPrefs().getLastEditorMode();
    }

    this.editorMode = mode;
    EditorModeManager.applyMode(mode);
    return EditorModeManager.createEventManager(mode);
  }

  @Override
  public boolean onPrepareActivity() {
    EditorOption intentOption = EditorOption.Companion.fromIntent(this.getIntent());
    // Returning false without calling super leaves option unset when the intent has no option or
    // an invalid one.
    if (intentOption != null && intentOption.isValid()) {
      this.setOption(intentOption);
      return super.onPrepareActivity();
    } else {
      return false;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    EditorMode mode = this.editorMode;
    outState.putInt("editor_mode_ordinal", mode != null ? mode.ordinal() : -1);
  }

  public static final class Launcher {
    public Launcher() {
    }

    /**
     * Default-argument bridge: when bit 4 of mask is set, requestCode was omitted, so it becomes
     * null and the editor starts without a result.
     */
    public static void startEditor$default(Launcher launcher, HostActivity activity, EditorOption option,
        Integer requestCode, int mask, Object marker) {
      launcher.startEditor(activity, option, (mask & 4) != 0 ? null : requestCode);
    }

    public static void startEditorForFile$default(Launcher launcher, HostActivity activity, File file,
        Integer requestCode, int mask, Object marker) {
      launcher.startEditorForFile(activity, file, (mask & 4) != 0 ? null : requestCode);
    }

    /**
     * When bit 2 of mask is set, screen was omitted and null is passed instead.
     */
    public static Intent createIntentForFile$default(Launcher launcher, File file, String screen, int mask,
        Object marker) {
      return launcher.createIntentForFile(file, (mask & 2) != 0 ? null : screen);
    }

    public final Intent createIntentForFile(File file, String screen) {
      return this.createIntent(new EditorOption(file, screen, null, 4, null));
    }

    public final Intent createIntent(EditorOption option) {
      // Uses the application context from CoreApp, so an intent can be built without any activity
      // at hand.
      Intent intent = new Intent(CoreApp.Companion.getContext(), EditActivity.class);
      option.writeTo(intent);
      return intent;
    }

    public final void startEditorForFile(HostActivity activity, File file, Integer requestCode) {
      // A null file starts nothing.
      if (file == null) {
        return;
      }

      this.startEditor(activity, new EditorOption(file, null, null, 6, null), requestCode);
    }

    public final void startEditor(HostActivity activity, EditorOption option, Integer requestCode) {
      Intent intent = this.createIntent(option);
      // With a request code, the host gets a result back when the editor finishes; without one,
      // the editor is started plainly.
      if (requestCode != null) {
        activity.startActivityForResult(intent, (int)requestCode);
      } else {
        activity.startActivity(intent);
      }

    }

    public Launcher(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
