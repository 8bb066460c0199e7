/*
 * Passes the intent that started this activity to the feature module of the current profile held
 * by the shared PurchaseManager, and finishes the activity when that module reports the intent as
 * not handled.
 */
package core.writer.wxapi;

import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;

import unnamed.FeatureModule;
import unnamed.PurchaseManager;

public final class WXEntryActivity extends BaseActivity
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
