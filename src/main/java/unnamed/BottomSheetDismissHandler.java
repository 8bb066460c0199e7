/*
 * Tooltip popup whose dismissal runs the base dismiss logic first, then enables the value returned
 * by MmkvConfigStore.getNativeValue().
 */
package unnamed;

public final class BottomSheetDismissHandler extends TooltipPopupSpec {
    public BottomSheetDismissHandler() {
        super(ResourceIds12.bc, ResourceIds10.W3);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        MmkvConfigStore.getNativeValue().setEnabled(true);
    }
}
