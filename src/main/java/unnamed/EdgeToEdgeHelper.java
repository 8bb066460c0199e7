/*
 * Chooses an edge-to-edge strategy for the running Android API level, keeps it in a static field,
 * and applies it to an activity's window. enableEdgeToEdge adds one hidden child to the decor view
 * that re-runs style application on every configuration change. It then applies the style and the
 * window flags once. applyStyle evaluates each bar style's condition against the view's resources
 * to get two light/dark booleans and passes both to the strategy. enableEdgeToEdgeWithDefaults
 * swaps in default styles by mask bit before delegating.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;

public final class EdgeToEdgeHelper
{
  public static final int DEFAULT_SCRIM_LIGHT = 0xE6FFFFFF;

  public static final int DEFAULT_SCRIM_DARK = 0x801B1B1B;

  /**
   * Set on the first call and reused after that, so the API-level check in enableEdgeToEdge runs
   * only while this is null.
   */
  public static EdgeToEdgeStrategy cachedImpl;

  public static final void enableEdgeToEdge(ComponentActivity activity,
      ThemeResource statusBarStyle,
      ThemeResource navigationBarStyle)
  {
    View decor = activity.getWindow()
        .getDecorView();
    EdgeToEdgeStrategy edgeToEdgeImpl = cachedImpl;
    if (edgeToEdgeImpl == null) {
      // Checks run from the highest API level down and the first match wins; for example SDK 33
      // fails the 35 test and gets WindowFlagsApplier.
      if (Build.VERSION.SDK_INT >= 35) {
        edgeToEdgeImpl = new EdgeToEdgeApi35();
      } else if (Build.VERSION.SDK_INT >= 30) {
        edgeToEdgeImpl = new WindowFlagsApplier();
      } else if (Build.VERSION.SDK_INT >= 29) {
        edgeToEdgeImpl = new EdgeToEdgeImpl();
      } else if (Build.VERSION.SDK_INT >= 28) {
        edgeToEdgeImpl = new EdgeToEdgeBase();
      } else if (Build.VERSION.SDK_INT >= 26) {
        edgeToEdgeImpl = new EdgeToEdgeApi26();
      } else {
        edgeToEdgeImpl = new EdgeToEdgeLegacy();
      }
      cachedImpl = edgeToEdgeImpl;
    }
    EdgeToEdgeStrategy impl = edgeToEdgeImpl;
    // The runnable captures the chosen impl and both styles, so later configuration changes
    // re-apply exactly these settings.
    Runnable applyInsets =
        () -> applyStyle(impl, statusBarStyle, navigationBarStyle, activity, decor);
    ViewGroup contentRoot = (ViewGroup) decor;
    // A hidden child view re-applies the style on configuration changes; it is added only once.
    boolean handled = false;
    for (View child : ViewGroups.childrenOf(contentRoot)) {
      if (child.getTag() instanceof EdgeToEdgeStrategy) {
        handled = true;
        break;
      }
    }
    if (!handled) {
      View viewOnConfigurationChanged = new View(contentRoot.getContext()) {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
          // getClass() throws NullPointerException on a null argument, so it serves as a non-null
          // check.
          newConfig.getClass();
          applyInsets.run();
        }
      };
      // The strategy tag is what the loop above looks for; without it, each call would add another
      // listener view.
      viewOnConfigurationChanged.setTag(impl);
      // GONE and willNotDraw keep the view out of layout and drawing; it exists only to receive
      // configuration callbacks.
      viewOnConfigurationChanged.setVisibility(View.GONE);
      viewOnConfigurationChanged.setWillNotDraw(true);
      contentRoot.addView(viewOnConfigurationChanged);
    }
    // The style is applied right away and then the flags; configuration changes later re-run only
    // the style, not applyFlags.
    applyInsets.run();
    impl.applyFlags(activity.getWindow());
  }

  public static void applyStyle(EdgeToEdgeStrategy strategy, ThemeResource statusBarStyle,
      ThemeResource navigationBarStyle, ComponentActivity activity, View root)
  {
    Window window = activity.getWindow();
    window.getClass();
    UnaryFunction<Resources, Boolean> condition = statusBarStyle.getCondition();
    Resources resources = root.getResources();
    resources.getClass();
    // The first condition's result becomes the status bar light flag, and the navigation style's
    // result is computed the same way for the last argument.
    boolean statusBarLight = condition.invoke(resources)
        .booleanValue();
    UnaryFunction<Resources, Boolean> navigationCondition = navigationBarStyle.getCondition();
    Resources navigationResources = root.getResources();
    navigationResources.getClass();
    strategy.applyStyle(statusBarStyle, navigationBarStyle, window, root, statusBarLight,
        navigationCondition.invoke(navigationResources)
            .booleanValue());
  }

  /**
   * Bit 0 of mask selects a default status bar style and bit 1 a default navigation bar style with
   * the scrim colours. For example, mask = 3 replaces both passed styles and mask = 0 keeps both.
   */
  public static void enableEdgeToEdgeWithDefaults(ComponentActivity activity,
      ThemeResource statusBarStyle, ThemeResource navigationBarStyle, int mask, Object marker)
  {
    int defaultStatusBar = mask & 1;
    ThemeResource resolvedStatusBarStyle = defaultStatusBar != 0
        ? ThemeResource.Factory.create$default(ThemeResource.Factory, 0, 0, null, 4, null)
        : statusBarStyle;
    int defaultNavigationBar = mask & 2;
    // The navigation default uses the two scrim colours, while the status bar default passes 0 for
    // both colours.
    ThemeResource resolvedNavigationBarStyle = defaultNavigationBar != 0
        ? ThemeResource.Factory.create$default(ThemeResource.Factory, DEFAULT_SCRIM_LIGHT,
        DEFAULT_SCRIM_DARK, null, 4, null)
        : navigationBarStyle;
    enableEdgeToEdge(activity, resolvedStatusBarStyle, resolvedNavigationBarStyle);
  }
}
