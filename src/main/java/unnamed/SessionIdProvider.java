package unnamed;

import kotlin.text.StringsKt;

public final class SessionIdProvider implements DataEntry, KeyedSource {

	/**
	 * Built once per instance from a byte array. get() does not use it.
	 */
	public final String keyName = JvmStringsKt.bytesToString(new byte[]{117, 117, 105, 100});

	@Override
	public String get() {
		return MmkvConfigStore.getThrowValue().getOrCreateUuid();
	}

	@Override
	public String getKey() {
		return keyName;
	}
}
