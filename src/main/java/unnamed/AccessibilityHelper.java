package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Base hooks report no virtual nodes: null nodes, null lists, no extra data and unhandled actions.
 * Subclasses override them.
 */
public class AccessibilityHelper {
   public final Object provider;

   public Object getProvider() {
      return this.provider;
   }

   public void addExtraData(int virtualViewId, AccessibilityNode info, String extraDataKey, Bundle arguments) {
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   public AccessibilityNode createNodeInfo(int virtualViewId) {
      return null;
   }

   public List<AccessibilityNode> findNodesByText(String text, int virtualViewId) {
      return null;
   }

   public AccessibilityNode findFocusNode(int focusType) {
      return null;
   }

   /**
    * Uses the given provider; no platform provider is created.
    */
   public AccessibilityHelper(Object provider) {
      this.provider = provider;
   }

   public AccessibilityHelper() {
      // addExtraDataToAccessibilityNodeInfo exists on AccessibilityNodeProvider only from API 26,
      // so the subclass that overrides it is used only there.
      if (Build.VERSION.SDK_INT >= 26) {
         this.provider = new AccessibilityHelper.Api26Provider(this);
         return;
      }
      this.provider = new AccessibilityHelper.LegacyProvider(this);
   }

   public static class Api26Provider extends AccessibilityHelper.LegacyProvider {
      @Override
      public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
         // Wraps the platform node so the helper writes extra data into it directly.
         helper.addExtraData(virtualViewId, AccessibilityNode.fromNodeInfo(info), extraDataKey, arguments);
      }

      public Api26Provider(AccessibilityHelper helper) {
         super(helper);
      }
   }

   public static class LegacyProvider extends AccessibilityNodeProvider {
      public final AccessibilityHelper helper;

      @Override
      public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
         // A null from the helper is returned as null, meaning no node for that id.
         AccessibilityNode node = helper.createNodeInfo(virtualViewId);
         if (node == null) {
            return null;
         }
         return node.toNodeInfo();
      }

      @Override
      public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String searched, int virtualViewId) {
         List<AccessibilityNode> nodes = helper.findNodesByText(searched, virtualViewId);
         // A null list stays null; it is not turned into an empty list.
         if (nodes == null) {
            return null;
         }
         List<AccessibilityNodeInfo> infos = new ArrayList<>();
         int size = nodes.size();
         // Nodes are converted in the helper's order.
         for (int index = 0; index < size; index++) {
            infos.add(nodes.get(index).toNodeInfo());
         }
         return infos;
      }

      @Override
      public AccessibilityNodeInfo findFocus(int focusType) {
         AccessibilityNode node = helper.findFocusNode(focusType);
         if (node == null) {
            return null;
         }
         return node.toNodeInfo();
      }

      @Override
      public boolean performAction(int virtualViewId, int action, Bundle arguments) {
         // False means the action was not handled; the base helper always returns false.
         return helper.performAction(virtualViewId, action, arguments);
      }

      public LegacyProvider(AccessibilityHelper helper) {
         this.helper = helper;
      }
   }
}
