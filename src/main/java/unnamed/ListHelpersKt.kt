package unnamed

// Holds a single element as-is and switches to an ArrayList once a second element is added.
fun <E> append(value: Any?, newValue: E): Any? =
    if (value == null) {
        newValue
    } else if (value is ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        (value as ArrayList<E>).add(newValue)
        // The same list is returned after the in-place add.
        value
    } else {
        // A lone element becomes the first list entry, so insertion order is kept.
        val list = ArrayList<E>(4)
        @Suppress("UNCHECKED_CAST")
        list.add(value as E)
        list.add(newValue)
        list
    }
