/*
 * A permission fragment asks for the subclass's permissions and, after a refusal, may send the
 * user to a settings screen. requestPermissions issues the system request with code 1. On that
 * result the permissions are checked again and the fragment finishes ok, or
 * requestPermissionIfNeeded runs. With no rationale resource, that path opens createSettingsIntent
 * with code 2, and handleActivityResult finishes ok or canceled from a fresh check. An empty
 * permission array never counts as granted.
 */
package unnamed;

import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PermissionFragment3 extends PermissionFragment {
  public static final Companion companion = new Companion(null);
  public int rationaleResId;

  public abstract String[] getPermissions();

  public int getRationaleResId() {
    return this.rationaleResId;
  }

  public String getRationaleText() {
    // Resolves the resource id through the app-wide context; requestPermissionIfNeeded calls this
    // only when the id is not 0.
    return AppContext2.getInstance().getString(getRationaleResId());
  }

  @Override
  public void requestPermissions() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    String[] permissions = getPermissions();
    if (permissions.length == 0) {
      finishCanceled(activity);
    } else {
      ActivityCompat.requestPermissions(activity, permissions, 1);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode,
      String[] permissions,
      int[] grantResults) {
    FragmentActivity activity = getActivity();
    // Results for any code other than 1 are ignored, and so is a result that arrives after the
    // fragment has lost its activity.
    if (activity != null && requestCode == 1) {
      if (hasRequiredPermissions()) {
        finishOk(activity);
      } else {
        requestPermissionIfNeeded(activity);
      }
    }
  }

  @Override
  public boolean handleActivityResult(
      int requestCode,
      int resultCode,
      Intent data) {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return false;
    }
    // Only code 2, used when the settings screen is started, is handled; false lets other results
    // reach other handlers.
    if (requestCode != 2) {
      return false;
    }
    if (hasRequiredPermissions()) {
      finishOk(activity);
      return true;
    } else {
      finishCanceled(activity);
      return true;
    }
  }

  @Override
  public boolean hasRequiredPermissions() {
    String[] permissions = getPermissions();
    // An empty array counts as not granted, so hasAllPermissions is only asked about a non-empty
    // copy of the array.
    boolean noPermission =
        permissions.length == 0 ? true : false;
    return !noPermission
        && PermissionChecker.hasAllPermissions(
            Arrays.copyOf(
            permissions,
                    permissions.length));
  }

  public void requestPermissionIfNeeded(FragmentActivity activity) {
    // A rationale id of 0 skips the text lookup and goes straight to the settings path.
    if (getRationaleResId() == 0) {
      requestPermissions(activity);
      return;
    }
    CharSequence rationaleText = getRationaleText();
    boolean rationaleEmpty = true;
    if (rationaleText != null
        && rationaleText.length() != 0) {
      rationaleEmpty = false;
    }
    // A non-empty rationale returns without finishing; only a null or empty rationale text
    // cancels.
    if (!rationaleEmpty) {
      return;
    }
    finishCanceled(activity);
  }

  public final void requestPermissions(FragmentActivity activity) {
    String[] permissions = getPermissions();
    if (permissions.length == 0) {
      finishCanceled(activity);
    } else {
      // If any permission still has a rationale to show, the flow cancels. Only when none has one
      // is the settings screen started with code 2, which handleActivityResult answers.
      if (PermissionChecker.hasAnyPermissionRationale(activity, Arrays.copyOf(
          permissions,
          permissions.length))) {
        finishCanceled(activity);
        return;
      }
      activity.startActivityForResult(createSettingsIntent(), 2);
    }
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
