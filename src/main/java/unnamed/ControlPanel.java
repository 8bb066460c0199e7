/*
 * Holds three preference items: a switch, a checkbox and a counter. getPreferences returns them in
 * that fixed order, and getResourceId returns a constant style id. readBlock copies their current
 * values into the NotesWidgetSettings for the given id and reports success.
 */
package unnamed;

public final class ControlPanel extends Decoder {
    public final int itemCount = StyleIds2.styleId14;
    public final SwitchPreferenceItem switchPref = new SwitchPreferenceItem();
    public final CheckBoxPreferenceItem checkPref = new CheckBoxPreferenceItem();
    public final CounterItem slidePref = new CounterItem();
    public final BasePreferenceFragment[] allPrefs = {this.switchPref, this.checkPref, this.slidePref};


    @Override
    public BasePreferenceFragment[] getPreferences() {
        return this.allPrefs;
    }

    @Override
    public int getResourceId() {
        return this.itemCount;
    }


    @Override
    public boolean readBlock(int i) {
        // All three values are read from the items before the settings object is fetched, so the
        // settings only see a snapshot of the items at this moment.
        boolean showTitle = this.switchPref.isChecked();
        boolean preview = this.checkPref.isChecked();
        int count = this.slidePref.getCount();
        NotesWidgetSettings settings = MmkvConfigStore.getConstValue().widgetFor(i);
        settings.setShowTitle(showTitle);
        settings.setPreview(preview);
        settings.setQuantity(count);
        // Success is reported whatever values were written; this method has no failure path of its
        // own.
        return true;
    }
}
