/*
 * Hands out a shared MIME type resolver: a statically set instance wins, otherwise one default
 * resolver is created lazily per class loader from ClassLoaders and reused.
 */
package unnamed;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 媒体类型工具类
 */
public abstract class MimeTypeResolver {
	/**
	 * Weak keys let an entry go once its class loader is no longer reachable.
	 */
	public static Map<ClassLoader, MimeTypeResolver> instancesByLoader = new WeakHashMap<>();
	public static MimeTypeResolver instance = null;

	/** 得到文件对应的媒体类型 */
	public abstract String getMimeType(File file);

	/**
	 * 获取实例
	 *
	 * @return 实例
	 */
	public static synchronized MimeTypeResolver getInstance() {
		if (instance != null) {
			return instance;
		}
		final ClassLoader classLoader = ClassLoaders.getClassLoader();
		MimeTypeResolver imple = instancesByLoader.get(classLoader);
		if (imple == null) {
			imple = new DefaultMimeTypeResolver();
			instancesByLoader.put(classLoader, imple);
		}

		return imple;
	}
}
