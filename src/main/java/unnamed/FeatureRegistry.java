package unnamed;

public final class FeatureRegistry extends RequestChain {
    public FeatureRegistry() {
        // Three entries are added on construction, in the order shown.
        RequestChain.addItem(this, new PrintPreviewFragment(), null, 2, null);
        RequestChain.addItem(this, new PrinterDataComp(), null, 2, null);
        RequestChain.addItem(this, new FeatureModule(), null, 2, null);
    }
}
