/*
 * CacheConfig factory with one shared provider instance, created when SingletonHolder is first
 * used. Each get call invokes CacheConfigModule.provideCacheConfig again and passes the result
 * through Preconditions2.checkProvidesResult.
 */
package unnamed;

public final class SingletonProvider implements Factory6<CacheConfig> {
	public static SingletonProvider getInstance() {
		return SingletonHolder.INSTANCE;
	}

	public static CacheConfig createInstance() {
		return Preconditions2.checkProvidesResult(CacheConfigModule.provideCacheConfig());
	}

	@Override
	public CacheConfig get() {
		return createInstance();
	}

	public static final class SingletonHolder {
		public static final SingletonProvider INSTANCE = new SingletonProvider();
	}
}
