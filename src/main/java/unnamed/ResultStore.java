package unnamed;

import java.util.Map;

/**
 * 加载结果存储
 */
public interface ResultStore {
    /**
     * 查询缓存信息
     *
     * @param cacheKey 缓存键
     */
    CacheKeys.CachedValue lookup(CacheKeys.MemoryCacheKey cacheKey);

    /**
     * 存储
     *
     * @param cacheKey     缓存key
     * @param image        图片实体
     * @param parameters   参数
     * @param imageByteLen 图片字节长度
     */
    void store(CacheKeys.MemoryCacheKey cacheKey, Image image,
               Map<String, ? extends Object> parameters, long imageByteLen);

    /**
     * Reports whether a result is stored under this key.
     */
    boolean contains(CacheKeys.MemoryCacheKey cacheKey);

    /**
     * Removes every stored result.
     */
    void clear();
}
