/*
 * Shows a dialog fragment for a PopupPack in a FragmentManager, and reuses a fragment already
 * added under the popup's tag instead of adding a second one. The tag is read from the popup's
 * bundle, or generated from a process-wide counter and written back into the bundle, so a later
 * call with the same popup finds the same fragment. Subclasses supply new fragments through
 * createFragment. The host registers itself as the fragment's dialog listener and dismisses itself
 * with DISMISS when the fragment reports onEnter or onSuspend.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DialogFragmentHost extends ExtendedDialog implements LifecycleCallbacks2 {
   
   public static final DialogFragmentHost.TagGenerator tagGenerator =  new DialogFragmentHost.TagGenerator(null);
   
   /**
    * Shared by every host in the process; incrementAndGet keeps suffixes distinct across threads
    * and makes the first one 1.
    */
   public static final AtomicInteger counter =  new AtomicInteger(0);
   
   public abstract DialogFragmentBase createFragment(PopupPack popup);
   
   /**
    * Returns false only when no existing fragment is found and createFragment returns null. A
    * fragment that is found is re-attached to this listener but not shown again.
    */
   public final boolean showInManager(PopupPack popup, FragmentManager manager) {
      String tag = tagGenerator.generateTag(popup);
      Fragment existing = manager.findFragmentByTag(tag);
      DialogFragmentBase base;
      if (existing instanceof DialogFragmentBase) {
         base = (DialogFragmentBase)existing;
      } else {
         base = null;
      }

      DialogFragmentBase dialogFragmentBase;
      if (base != null) {
         dialogFragmentBase = base;
      } else {
         dialogFragmentBase = this.createFragment(popup);
      }

      if (dialogFragmentBase == null) {
         return false;
      } else {
         dialogFragmentBase.attachDialogListener(this);
         // Only a newly created fragment is added; the reused one is already in the manager under
         // this tag.
         if (base == null) {
            dialogFragmentBase.show(manager, tag);
         }
         return true;
      }
   }
   
   @Override
   public boolean show(PopupPack popup, FragmentActivity activity) {
      return this.showInManager(popup, activity.getSupportFragmentManager());
   }
   
   /**
    * After the interface's default handling, onEnter and onSuspend both dismiss this host, while
    * onExit runs only the default.
    */
   @Override
   public void onEnter(DialogFragmentBase fragment) {
      LifecycleCallbacks2.super.onEnter(fragment);
      this.dismissWith(ExtendedDialog.DismissAction.DISMISS);
   }
   
   @Override
   public void onExit(DialogFragmentBase fragment) {
      LifecycleCallbacks2.super.onExit(fragment);
   }
   
   @Override
   public void onSuspend(DialogFragmentBase fragment) {
      LifecycleCallbacks2.super.onSuspend(fragment);
      this.dismissWith(ExtendedDialog.DismissAction.DISMISS);
   }
   
   public static final AtomicInteger getCounter() {
      return counter;
   }
   
   public static final class TagGenerator {
      
      public TagGenerator() {
      }
      
      public TagGenerator(DefaultConstructorMarker marker) {
         this();
      }
      
      /**
       * Returns the tag stored in the popup's bundle, or generates a unique one and stores it there.
       */
      public final String generateTag(PopupPack popup) {
         BaseBundle bundle = popup.getBundle();
         String tag = bundle != null ? bundle.getString("dlg_frag_popup_fragment_tag") : null;
         // An empty stored tag counts as missing and is replaced.
         if (tag != null && tag.length() != 0) {
            return tag;
         }

         // The first tag generated in the process is TagGenerator1 and the next TagGenerator2.
         // Storing it in the bundle lets a later call for this popup return the same tag.
         String simpleName = TagGenerator.class.getSimpleName();
         String generated = new StringBuilder(simpleName).append(DialogFragmentHost.getCounter().incrementAndGet()).toString();
         popup.ensureBundle().putString("dlg_frag_popup_fragment_tag", generated);
         return generated;
      }
   }
}
