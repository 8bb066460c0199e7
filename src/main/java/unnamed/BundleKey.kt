package unnamed

/** The key a value of an analytics event is written under. */
class BundleKey(val key: String)
