/*
 * Returns the id held by the config store's value. Exposes a key name that is decoded once in the
 * constructor from a fixed byte array.
 */
package unnamed;

import kotlin.text.StringsKt;

final public class IdProvider implements ValueProvider4, Keyed {

    public final String keyName;

    public String get() {
        return MmkvConfigStore.getThrowValue().getId();
    }

    public String getKey() {
        return this.keyName;
    }

    public IdProvider() {
        String key = StringDecoder.decode(new byte[]{(byte) 117, (byte) 117, (byte) 105, (byte) 100});
        this.keyName = key;
    }
}
