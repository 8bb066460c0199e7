/*
 * Follows the same path as WXEntryActivity: the launching intent goes to the current profile's
 * feature module from PurchaseManager.INSTANCE, and the activity finishes itself unless the module
 * reports the intent as handled.
 */
package core.writer.wxapi;

import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;

import unnamed.FeatureModule;
import unnamed.PurchaseManager;

public final class WXPayEntryActivity extends BaseActivity
{
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        Intent intent = getIntent ();
        PurchaseManager purchaseManager = PurchaseManager.INSTANCE;
        FeatureModule module = purchaseManager.getCurrentProfile ().getLayer ();
        boolean handled = module.handleActivityResult (this, intent);
        module.toString ();
        if (!handled)
        {
            finish ();
        }
    }
}
