package core.writer.activity.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import core.base.arch.activity.BaseActivity;
import core.writer.App;
import core.writer.activity.main.MainActivity;

import unnamed.BaseScreen2;
import unnamed.LazyFactory;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import unnamed.SettingsHostFragment;

/**
 * Hosts one settings fragment for a single app widget. Subclasses choose the fragment class, and
 * the widget id is read from the launching intent.
 */
public abstract class BaseWidgetActivity extends BaseActivity {
    public final Lazy appWidgetIdProvider;
    {
        final BaseWidgetActivity b = this;
        // Computed on first use. With no intent or no id extra, the value is INVALID_APPWIDGET_ID,
        // and onPrepareActivity turns that value away.
        appWidgetIdProvider = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE, () -> {
            final Intent intent = b.getIntent();
            return intent != null ? intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                                                       AppWidgetManager.INVALID_APPWIDGET_ID)
                                  : AppWidgetManager.INVALID_APPWIDGET_ID;
        });
    }
    
    public abstract Class<? extends BaseScreen2> getWidgetDataClass();
    
    @Override
    public void finish() {
        // Always reports RESULT_OK, whatever path led to finishing.
        int intent = RESULT_OK;
        setResult(intent);
        super.finish();
    }
    
    public final int getAppWidgetId() {
        return ((Number)appWidgetIdProvider.getValue()).intValue();
    }
    
    @Override
    public boolean onPrepareActivity() {
        // Before the working folder is set up, control goes to MainActivity and this screen does
        // not prepare.
        if (!App.Companion.isReady()) {
            MainActivity.Companion.launch();
            return false;
        }
        if (getAppWidgetId() == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // getAppWidgetId 在 finish 前都不应为零，若为零则说明 intent 构建不正确
            return false;
        }
        
        return super.onPrepareActivity();
    }
    
    @Override
    public void initEventManager(Bundle bundle) {
        super.initEventManager(bundle);
        
        // No arguments for the settings page
        final SettingsHostFragment settingsHostFragment =
                SettingsHostFragment.Factory.newInstance(getWidgetDataClass(), null);
        // The callback is set before the sheet shows, so it is already in place once the sheet
        // closes.
        settingsHostFragment.attachDialogListener(new WidgetFragmentCallback(settingsHostFragment, this));
        settingsHostFragment.showInActivity(this);
    }
    
}
