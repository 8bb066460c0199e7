/*
 * Default methods keep int-keyed values in a map held by the implementer. The map is created only
 * on the first put with a value that is not null.
 */
package unnamed;

public interface IndexedValues {

	default Object get(int index) {
		SortedIntArrayMap<Object> storage = getStorage();
		return storage != null ? storage.get(index) : null;
	}

	default IndexedValues put(int index, Object value) {
		// A null value is never stored: it calls removeAt with the same index instead.
		if( value == null) {
			SortedIntArrayMap<Object> storage = getStorage();
			if(storage != null) {
				storage.removeAt(index);
			}
		}
		else {
			SortedIntArrayMap<Object> storage = getStorage();
			if(storage == null) {
				setStorage((storage = new SortedIntArrayMap<>()));
			}
			storage.insert(index, value);
		}
		// Returns this so calls to put can be chained.
		return this;
	}

	SortedIntArrayMap<Object> getStorage();

	void setStorage(SortedIntArrayMap<Object> storage);
}
