/*
 * An int preference stored under the key given at construction, read and written directly through
 * MmkvConfigStore.getNativeValue() on every call, with no caching.
 */
package unnamed;

public final class IntPreference2 extends ToggleState2 {
    @Override
    public int getValue() {
        Mmkv store = MmkvConfigStore.getNativeValue();
        String key = this.getKey();
        return store.getInt(key);
    }

    @Override
    public void setValue(int value) {
        MmkvConfigStore.getNativeValue().putInt(this.getKey(), value);
    }

    public IntPreference2(String key) {
        super(key);
    }

}
