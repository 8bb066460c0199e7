/*
 * Screen definition that supplies a fixed array of six preference fragments, an icon resource and
 * a label resource. Each instance builds its own fragment objects when it is constructed.
 */
package unnamed;

public final class FeatureTabsFragment 
    extends BaseScreen2
    implements CountProvider {

        public final BasePreferenceFragment[] fragments = {
            new PersistentTogglePreference(), 
            new ToggleTask(), 
            new FeatureToggle(), 
            new FlagSetting(), 
            new ToggleSettingItem(), 
            new FeatureSetting()
        };

        public final int iconRes = StyleIds2.styleId16;
    
        @Override 
        public BasePreferenceFragment[] getFragments() {
            return this.fragments;
        }
    
        @Override 
        public int getIconRes() {
            return this.iconRes;
        }
    
        public final int nameRes = ResourceIds10.featureTabsLabel;
    
        /**
         * Returns the label resource id, not the number of fragments.
         */
        @Override 
        public int getCount() {
            return this.nameRes;
        }
}
