/*
 * Makes a window draw edge to edge and paints the system-bar areas through a ProtectionLayout
 * child of the root view. Each resolved colour is written to insets whose sides are tagged on the
 * layout. A ProtectionLayout added on an earlier call is found by its tag and reused, so repeated
 * calls update colours instead of stacking layers. The light or dark look of the bar icons and the
 * navigation contrast setting are then applied.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.insets.ProtectionLayout;

import java.util.Iterator;
import java.util.List;

public final class CutoutWindowStyler extends CutoutWindowCustomizer {

    public CutoutWindowStyler() {
    }

    @Override
    public void applyStyle(
        ThemeValue statusBarColor,
        ThemeValue navBarColor,
        Window window,
        View rootView,
        boolean isDarkMode,
        boolean isNightMode
    ) {
            // Content is laid out under the system bars, and the window's own bar colours are
            // cleared so only the protection layout colours show.
            WindowFitting.setFitsSystemWindows(window, false);
            window.setStatusBarColor(0);
            window.setNavigationBarColor(0);

            // Each ThemeValue is resolved with its own flag: the status colour with isDarkMode and
            // the navigation colour with isNightMode.
            int lightStatusBar = statusBarColor.resolveValue(isDarkMode);
            int lightNavBar = navBarColor.resolveValue(isNightMode);
            ViewGroup rootGroup = null;
            if (rootView instanceof ViewGroup) {
               rootGroup = (ViewGroup)rootView;
            }

            if (rootGroup != null) {
               boolean found = false;

               // The children are scanned for the first one whose tag matches the four-item inset
               // list built below.
               for(Iterator<View> children = ViewGroupChildren.childrenOf(rootGroup).iterator(); children.hasNext(); ) {
                  View child = children.next();
                  Object tag = child.getTag();
                  // A child tagged with the four paddings is a protection layout added earlier
                  if (tag instanceof List && ((List)tag).size() == 4 && ((List)tag).get(0) instanceof InsetPadding) {
                     Iterator paddings = ((Iterable)tag).iterator();

                     while(paddings.hasNext()) {
                        Object element = paddings.next();
                        InsetPadding padding = element instanceof InsetPadding ? (InsetPadding)element : null;
                        if (padding != null) {
                           // Side code 2 takes the status colour and codes 1, 4 and 8 take the
                           // navigation colour, matching the list built for a new layout.
                           switch (padding.getSide()) {
                              case 1:
                              case 4:
                              case 8:
                                 padding.setInset(lightNavBar);
                                 break;
                              case 2:
                                 padding.setInset(lightStatusBar);
                           }
                        }
                     }

                     found = true;
                     break;
                  }
               }

               // A new layout is added only when nothing was reused and at least one colour is
               // non-zero, so two zero colours add no view.
               if (!found && (lightStatusBar != 0 || lightNavBar != 0)) {
                  List paddingList = ListFactory.listOf(new InsetPadding[]{new InsetPadding(2, lightStatusBar), new InsetPadding(1, lightNavBar), new InsetPadding(4, lightNavBar), new InsetPadding(8, lightNavBar)});
                  ProtectionLayout protectionLayout = new ProtectionLayout(rootView.getContext(), paddingList);
                  // Tagging the view with its inset list is what lets a later call find and
                  // recolour it.
                  protectionLayout.setTag(paddingList);
                  rootGroup.addView((View)protectionLayout);
               }
            }

            // Contrast enforcement is on only when the navigation ThemeValue reports mode zero.
            window.setNavigationBarContrastEnforced(navBarColor.getMode() == 0);
            WindowInsetsHelper2 helper2 = new WindowInsetsHelper2(window, rootView);
            // Light bar appearance is the inverse of the matching dark or night flag.
            helper2.setAppearanceLightStatusBars(!isDarkMode);
            helper2.setAppearanceLightNavigationBars(!isNightMode);
    }
}
