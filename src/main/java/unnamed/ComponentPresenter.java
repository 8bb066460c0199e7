/*
 * Base for Router subclasses that hold their owning EditorBarFragment. setComponent must run
 * before getComponent or any method that uses it. The touch and back hooks return false and the
 * lifecycle hooks do nothing until a subclass overrides them. navigateToHome and
 * hideStatusIfShowing route to other presenters. updateOrientation re-applies the editor's bottom
 * mask using the margin the keyboard part recorded.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ComponentPresenter extends Router {

  public EditorBarFragment component;

  public ComponentPresenter(DefaultConstructorMarker defaultConstructorMarker) {
    this();
  }

  public ComponentPresenter() {
    super();
  }

  /**
   * Throws through the lateinit helper, naming comp, when setComponent has not run.
   */
  public final EditorBarFragment getComponent() {
    EditorBarFragment editorBarFragment = component;
    if (editorBarFragment != null) {
      return editorBarFragment;
    }
    KotlinStubsKt.throwLateinitNotInitialized("comp");
    return null;
  }

  public final void setComponent(EditorBarFragment editorBarFragment) {
    component = editorBarFragment;
  }

  public boolean navigateToHome() {
    // Already being a PopupLayoutHelper means no navigation is issued and false is returned;
    // otherwise it navigates there and reports true.
    if (this instanceof PopupLayoutHelper) {
      return false;
    } else {
      navigate(PopupLayoutHelper.class, null, true);
      return true;
    }
  }

  public boolean onDispatchTouch(View view, ActionType actionType) {
    return false;
  }

  public boolean onInterceptTouch(View view, ActionType actionType) {
    return false;
  }

  public boolean canGoBack() {
    return false;
  }

  public void onConfigChanged(Configuration configuration) {
  }

  public void onHidden() {
  }

  public void onIndexChanged(int i) {
  }

  public void onInit() {
  }

  public void updateOrientation(ViewState viewportInfo) {
    KeyboardMarginProvider listHost = getComponent().events().requireComponent(Showable.class);
    // The overlap height serves twice: the keyboard part uses it to look up its recorded margin,
    // and it is forwarded to the mask call as the orientation argument.
    int orientation = viewportInfo.getOverlapHeight();
    int scrollToPosition = listHost.getRecordedKeyboardMargin(orientation);
    boolean isShowing = viewportInfo.isShowing();
    BottomMaskable.adjustBottomMaskDefault(getComponent().getEditor().getViewOpt(), orientation, scrollToPosition, isShowing, false, 8, null);
  }

  /**
   * Returns true only when the keyboard part reports a showing status; the cursor is then kept in
   * view above it and the keyboard toolbar takes over with that status.
   */
  public final boolean hideStatusIfShowing() {
    // findComponent plus the null check lets this method return false when no keyboard part is
    // registered.
    Showable keyboard = getComponent().events().findComponent(Showable.class);
    ViewState status = keyboard != null ? keyboard.getStatus() : null;
    if (status == null || !status.isShowing()) {
      return false;
    } else {
      TextSelectionController.scheduleScrollToCursor$default(getComponent().getEditor().getCursorOpt(), null, 1, null);
      // The showing status becomes the navigation argument for KeyboardToolbarFragment.
      Router.navigateDefault(this, KeyboardToolbarFragment.class, status, false, 4, null);
      return true;
    }
  }
}
