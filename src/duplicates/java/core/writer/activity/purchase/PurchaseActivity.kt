/*
 * Hosts the purchase screen. It reads a feature from its intent, adds a TrackableFragment to the
 * content frame on first creation, and applies the theme, the status bar and a background. When
 * SubscriptionManager has an alternative subscription, a menu item titled with its name appears;
 * choosing it updates the subscription and calls smoothRecreate. A purchase or an invalid state
 * finishes the activity.
 */
package core.writer.activity.purchase

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import core.base.arch.activity.BaseActivity
import core.writer.widget.CoreBar
import unnamed.ActionMode
import unnamed.ActivityLauncher
import unnamed.ActivityUtils2
import unnamed.ContentLockDispatcher
import unnamed.Ids
import unnamed.Layouts
import unnamed.Menus
import unnamed.PurchaseListener
import unnamed.SubscriptionManager
import unnamed.TrackableFragment
import unnamed.TrackableMarker
import unnamed.bindView

class PurchaseActivity : BaseActivity(), TrackableMarker, PurchaseListener {

    override val layoutRes = Layouts.activity_purchase

    val rootContainer: View by bindView(Ids.frame_app_bg)


    override fun fromFeature(): ActionMode {
        // A missing intent or extra falls back to COMMON's ordinal, and an out-of-range number
        // such as 99 falls back to COMMON through getOrElse.
        val ordinal = intent?.getIntExtra(P_KEY_FEATURE, ActionMode.COMMON.ordinal) ?: ActionMode.COMMON.ordinal
        return ActionMode.entries.getOrElse(ordinal) { ActionMode.COMMON }
    }

    override fun trackerType(): Int {
        return 2
    }

    override fun canShowSkuDetailsFailure(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils2.applyTheme(this)
        ActivityUtils2.applyStatusBar(this)

        // After a restore, the fragment manager brings back the existing fragment, so adding it
        // again here would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .public__2(Ids.content_frame, TrackableFragment(), "purchase")
                .this__3()
        }
        // This runs on every creation, including restores.
        ContentLockDispatcher.instance().background().applyTo(rootContainer)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Without an alternative subscription nothing is inflated, so the screen has no menu items
        // of its own.
        val alternativeSubs = SubscriptionManager.findAlternativeSubscription()
        if (alternativeSubs != null) {
            (ActivityUtils2.getToolbar(this) as? CoreBar)?.setTintMenuItem(true)
            menuInflater.inflate(Menus.purchase, menu)
            menu.findItem(Ids.menu_purchase_alternative).title = alternativeSubs.name
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            Ids.menu_purchase_alternative -> {
                // The alternative is looked up again when the item is selected. A null result at
                // this point does nothing.
                val sub = SubscriptionManager.findAlternativeSubscription()

                if (sub != null) {
                    SubscriptionManager.updateSubscription(sub)
                    smoothRecreate()
                }
            }
        }
        // Selections always reach super as well, even when they are handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onInvalid() {
        finish()
    }

    override fun onPurchased() {
        finish()
    }

    companion object {
        internal const val P_KEY_FEATURE = "feature_ordinal"

        /**
         * Only the ordinal is sent. fromFeature decodes it by position, so reordering ActionMode
         * entries changes which feature a launch means.
         */
        fun launch(launcher: ActivityLauncher, feature: ActionMode) {
            launcher.startActivity(
                launcher.newIntent(PurchaseActivity::class.java).apply {
                    putExtra(P_KEY_FEATURE, feature.ordinal)
                }
            )
        }
    }
}
