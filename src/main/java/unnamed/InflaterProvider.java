/*
 * View provider for NightMode item models, active only while MmkvConfigStore reports its option
 * enabled; it inflates the holder's bottom stub and wraps the result in an ItemBottomBinding.
 */
package unnamed;

public final class InflaterProvider extends ViewProvider {
    public final Class<ItemModels.NightMode> modelClass = ItemModels.NightMode.class;
    
    /**
     * Priority reuses the NIGHT_MODE constant from ResourceIds.
     */
    public final int priority = ResourceIds.NIGHT_MODE;
    
    @Override
    public ProviderKind getKind() {
        return ProviderKind.INFLATER;
    }
    
    @Override
    public int getPriority() {
        return this.priority;
    }
    
    @Override
    public boolean isEnabled() {
        return MmkvConfigStore.getInstance().isOptionEnabled();
    }
    
    @Override
    public Class<ItemModels.NightMode> getModelClass() {
        return this.modelClass;
    }
    
    @Override
    public ItemBottomBinding createDecoder(ItemViewBinding baseBindingItemViewHolder) {
        ItemBottomBinding binding = ItemBottomBinding.of(baseBindingItemViewHolder.stubBottom.inflate());
        return binding;
    }
}
