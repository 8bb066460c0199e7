package unnamed;

public interface IndexedValues {

	default Object get(int index) {
		SortedIntMap<Object> storage = getStorage();
		return storage != null ? storage.get(index) : null;
	}

	default IndexedValues put(int index, Object value) {
		if( value == null) {
			SortedIntMap<Object> storage = getStorage();
			if(storage != null) {
				storage.removeAt(index);
			}
		}
		else {
			SortedIntMap<Object> storage = getStorage();
			if(storage == null) {
				setStorage((storage = new SortedIntMap<>(0, 1, null)));
			}
			storage.insert(index, value);
		}
		return this;
	}

	SortedIntMap<Object> getStorage();

	void setStorage(SortedIntMap<Object> storage);
}
