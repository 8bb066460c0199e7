/*
 * Settings dialog fragment whose content comes from an ActionContext chain of header, settings,
 * inflater, list and footer features built in the constructor. getLayoutRes reports the settings
 * layout to the base class. onCreate sets up the toolbar without elevation, and onViewCreated
 * binds the view to an ItemViewBinding. getBinding therefore works only after onViewCreated.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class SettingsFragment extends BaseDialogFragment3 {

    public ActionContext pipeline;

    @Override
    public ActionContext getEventBus() {
        return pipeline;
    }

    @Override
    public void setEventBus(ActionContext eb) {
        this.pipeline = eb;
    }

    public final ItemViewBinding getBinding() {
        // Reading the binding before onViewCreated reaches throwUninitialized.
        ItemViewBinding itemViewBinding = this.binding;
        if (itemViewBinding != null) {
            return itemViewBinding;
        }
        Objects2.throwUninitialized("binding");
        return null;
    }

    public final void setBinding(ItemViewBinding itemViewBinding) {
        itemViewBinding.getClass();
        this.binding = itemViewBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarHelper.setupToolbar(getOptions());
        // Zero elevation removes the toolbar's shadow.
        getOptions().setElevation(0.0F);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        super.onViewCreated(view, bundle);
        ItemViewBinding itemViewBinding = ItemViewBinding.bind(view);
        itemViewBinding.getClass();
        setBinding(itemViewBinding);
    }

    public ItemViewBinding binding;
    public final int layoutRes;

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    public SettingsFragment() {
        // The chain is built in the constructor, so it exists before onCreate; setEventBus can
        // replace it.
        ActionContext chain = new ActionContext();
        // The features are added in this order: header first, footer last.
        ActionContext.addItemDefault(chain, new SettingsHeaderFeature(), null, 2, null);
        ActionContext.addItemDefault(chain, new SettingsFeature(), null, 2, null);
        ActionContext.addItemDefault(chain, new InflaterProvider(), null, 2, null);
        ActionContext.addItemDefault(chain, new SettingsListFeature(), null, 2, null);
        ActionContext.addItemDefault(chain, new SettingsFooterFeature(), null, 2, null);
        this.pipeline = chain;

        // The layout is fixed at construction.
        this.layoutRes = LayoutIds.fragmentSettings;
    }
}
