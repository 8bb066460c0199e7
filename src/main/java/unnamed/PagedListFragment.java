/*
 * Base for fragments that page through their host's actions five at a time. onReady reads the
 * actions from the hosting ActionSheetFragment, works out the page count and passes everything to
 * bindPages. If the host is not an ActionSheetFragment, or its actions are null, it calls
 * StateErrors.fail.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.Fragment;

public abstract class PagedListFragment extends LayoutFragment2 {
   public static final Companion Companion = new Companion(null);

   @Override
   public void onReady() {
      super.onReady();
      ActionSheetFragment host = this.getPagerHost();
      if (host != null) {
         List<Item2> actions = host.getActions();
         if (actions != null) {
            int size = actions.size();
            // Five actions per page, rounded up.
            int pages;
            if (size > 0) {
               pages = size / 5;
               if (size % 5 > 0) {
                  pages++;
               }
            } else {
               pages = 0;
            }

            // At least one page is always bound. For example, 12 actions give 12 / 5 = 2 with a
            // remainder of 2, so 3 pages, and 0 actions give 0, which is raised to 1.
            this.bindPages(host, actions, Math.max(pages, 1));
            return;
         }

         StateErrors.fail("Required value was null.");
         return;
      }

      StateErrors.fail("Required value was null.");
   }

   public abstract void bindPages(ActionSheetFragment host, List<? extends Item2> actions, int pageCount);

   /**
    * Null when the host fragment is missing or of another type, and onReady treats that as an
    * error.
    */
   public final ActionSheetFragment getPagerHost() {
      Fragment host = this.getHostFragment();
      if (host instanceof ActionSheetFragment) {
         return (ActionSheetFragment) host;
      }
      return null;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
