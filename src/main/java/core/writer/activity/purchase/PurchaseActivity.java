/*
 * Purchase screen opened for a FeatureKey. Launcher stores the feature's ordinal under
 * "feature_ordinal", and fromFeature reads it back with COMMON as the fallback.
 * onCreateOptionsMenu adds a switch item when PurchaseManager finds another profile. Choosing that
 * item switches to the profile and recreates the screen. A finished purchase or an invalid state
 * closes the activity.
 */
package core.writer.activity.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import core.base.arch.activity.BaseActivity;
import core.writer.widget.CoreBar;

import java.util.List;

import unnamed.ActionContext;
import unnamed.ActivityLauncher;
import unnamed.Analytics;
import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FeatureKey;
import unnamed.FeatureTracker;
import kotlin.reflect.KProperty;
import unnamed.LazyView;
import kotlin.jvm.internal.PropertyReference1Impl;
import unnamed.ProPromoClickHandler;
import unnamed.PurchaseFragment;
import unnamed.PurchaseListener;
import unnamed.PurchaseManager;
import unnamed.ResourceIds12;
import unnamed.ResourceIds6;
import unnamed.SessionComponent;
import unnamed.ToolbarKt;
import unnamed.ViewBinder2;

public final class PurchaseActivity extends BaseActivity implements FeatureTracker, PurchaseListener {
   public static final KProperty<Object>[] properties = new KProperty[]{new PropertyReference1Impl(PurchaseActivity.class, "rootContainer",
           "getRootContainer()Landroid/view/View;", 0)};
   public static final PurchaseActivity.Launcher Companion = new PurchaseActivity.Launcher((DefaultConstructorMarker)null);
   public final int layoutRes = AppResourceIds.activityPurchase;
   /**
    * The root container is looked up lazily, on its first read in onCreate after the base setup.
    */
   public final LazyView rootContainerDelegate = ViewBinder2.bindDefault(this, ResourceIds12.rootContainer, null, 2, null);

   @Override
   public FeatureKey fromFeature() {
      Intent intent = this.getIntent();
      // Example: a missing extra gives the COMMON ordinal, and a value of -1 or one past the last
      // entry also falls back to COMMON.
      int ordinal = FeatureKey.COMMON.ordinal();
      if (intent != null) {
         ordinal = intent.getIntExtra("feature_ordinal", ordinal);
      }

      List entries = java.util.Arrays.asList(FeatureKey.values());
      Object feature;
      if (ordinal >= 0 && ordinal < entries.size()) {
         feature = entries.get(ordinal);
      } else {
         feature = FeatureKey.COMMON;
      }

      return (FeatureKey)feature;
   }

   @Override
   public boolean canShowSkuDetailsFailure() {
      // Always true, for every launch feature.
      return true;
   }

   @Override
   public int getLayoutRes() {
      return this.layoutRes;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ToolbarKt.setupDefaultNavigation(this);
      ToolbarKt.applyTitle(this);
      // In landscape the content is padded clear of the display cutout.
      Analytics.INSTANCE.getLandscape().attachTo(this.getRootContainer());
   }

   /** The screen's parts, the purchase part and the product list, made with each creation of the screen. */
   @Override
   public ActionContext onCreateEventManager(Bundle savedInstanceState) {
      return new ActionContext().addItem(new PurchaseFragment(), null).addItem(new ProPromoClickHandler(), null);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      // The menu is inflated only when another profile exists. Otherwise super gets the menu
      // untouched.
      SessionComponent otherProfile = PurchaseManager.INSTANCE.findOtherProfile();
      if (otherProfile != null) {
         Toolbar toolbar = ToolbarKt.getToolbar(this);
         CoreBar bar;
         if (toolbar instanceof CoreBar) {
            bar = (CoreBar)toolbar;
         } else {
            bar = null;
         }

         if (bar != null) {
            // Menu tinting applies only when the toolbar is a CoreBar.
            bar.setTintMenuItem(true);
         }

         this.getMenuInflater().inflate(ResourceIds6.purchaseMenu, menu);
         MenuItem switchItem = menu.findItem(ResourceIds12.switchProfile);
         // The switch item is titled with the other profile's name.
         switchItem.setTitle(otherProfile.getName());
      }

      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == ResourceIds12.switchProfile) {
         // The profile is looked up again here instead of kept from menu creation. A null result
         // switches nothing.
         SessionComponent otherProfile = PurchaseManager.INSTANCE.findOtherProfile();
         if (otherProfile != null) {
            PurchaseManager.INSTANCE.switchProfile(otherProfile);
            this.smoothRecreate();
         }
      }

      // The base handler still runs, even after a profile switch.
      return super.onOptionsItemSelected(item);
   }

   public void onInvalid() {
      this.finish();
   }

   @Override
   public void onPurchased() {
      this.finish();
   }

   public final View getRootContainer() {
      return (View)this.rootContainerDelegate.getValue(this, properties[0]);
   }

   @Override
   public int trackerType() {
      return 2;
   }

   public static final class Launcher {
      public Launcher() {
      }

      public Launcher(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(ActivityLauncher activity, FeatureKey feature) {
         Intent intent = activity.newIntent(PurchaseActivity.class);
         // Sent as an ordinal, so fromFeature depends on FeatureKey keeping the same order.
         intent.putExtra("feature_ordinal", feature.ordinal());
         activity.startActivity(intent);
      }
   }
}
