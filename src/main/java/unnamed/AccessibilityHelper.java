/*
 * Bridges platform accessibility-provider callbacks to overridable helper methods that work on
 * AccessibilityNodeInfoCompat. The no-argument constructor picks a provider subclass by SDK level.
 * Each provider callback forwards to its helper, unwraps any returned compat node into a platform
 * node, and passes null through. The helper's own methods return null or false, or do nothing, so
 * a subclass overrides them to expose virtual views and handle their actions.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityHelper {
   /**
    * Holds either the provider built by the no-argument constructor or any object given to the
    * other constructor, which stores it unchecked.
    */
   public final Object provider;

   public Object getProvider() {
      return this.provider;
   }

   public void addExtraData(int virtualViewId, AccessibilityNodeInfoCompat info, String extraDataKey, Bundle arguments) {
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
      return null;
   }

   public List<AccessibilityNodeInfoCompat> findNodesByText(String text, int virtualViewId) {
      return null;
   }

   public AccessibilityNodeInfoCompat findFocusNode(int focusType) {
      return null;
   }

   public AccessibilityHelper(Object provider) {
      this.provider = provider;
   }

   public AccessibilityHelper() {
      // AccessibilityNodeProvider gained addExtraDataToAccessibilityNodeInfo in API 26, so the
      // subclass that forwards extra data is used only from that level.
      if (Build.VERSION.SDK_INT >= 26) {
         this.provider = new AccessibilityHelper.Api26Provider(this);
         return;
      }
      this.provider = new AccessibilityHelper.LegacyProvider(this);
   }

   public static class Api26Provider extends AccessibilityHelper.LegacyProvider {
      @Override
      public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
         // Wraps the platform node so the helper can fill in extra data through the compat API.
         helper.addExtraData(virtualViewId, AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
      }

      public Api26Provider(AccessibilityHelper helper) {
         super(helper);
      }
   }

   public static class LegacyProvider extends AccessibilityNodeProvider {
      public final AccessibilityHelper helper;

      @Override
      public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
         AccessibilityNodeInfoCompat node = helper.createNodeInfo(virtualViewId);
         if (node == null) {
            return null;
         }
         return node.unwrap();
      }

      @Override
      public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String searched, int virtualViewId) {
         List<AccessibilityNodeInfoCompat> nodes = helper.findNodesByText(searched, virtualViewId);
         if (nodes == null) {
            return null;
         }
         // Builds a new list of the platform nodes in the same order; an empty result gives an
         // empty list, not null.
         List<AccessibilityNodeInfo> infos = new ArrayList<>();
         int size = nodes.size();
         for (int index = 0; index < size; index++) {
            infos.add(nodes.get(index).unwrap());
         }
         return infos;
      }

      @Override
      public AccessibilityNodeInfo findFocus(int focusType) {
         AccessibilityNodeInfoCompat node = helper.findFocusNode(focusType);
         if (node == null) {
            return null;
         }
         return node.unwrap();
      }

      @Override
      public boolean performAction(int virtualViewId, int action, Bundle arguments) {
         // Passes action handling straight to the helper, whose default reports false.
         return helper.performAction(virtualViewId, action, arguments);
      }

      public LegacyProvider(AccessibilityHelper helper) {
         this.helper = helper;
      }
   }
}
