/*
 * Dialog spec that hands fixed settings-dialog resource ids to its tooltip popup base.
 */
package unnamed;

public final class BaseSettingsDialog extends TooltipPopupSpec
{
    public BaseSettingsDialog()
    {
        super(ResourceIds12.settingsDialog, ResourceIds10.settingsDialog);
    }
}
