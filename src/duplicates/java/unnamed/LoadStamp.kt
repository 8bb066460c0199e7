package unnamed

/**
 * 加载标记，包含序号与创建时间戳。
 */
data class LoadStamp(
    val stamp: Int,
    private val startedAt: Long = System.currentTimeMillis(),
)
