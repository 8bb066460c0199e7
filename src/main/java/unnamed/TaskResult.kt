package unnamed

/**
 * 任务执行结果。
 */
sealed class TaskResult {
    /** 空闲状态 */
    object Idle : TaskResult()
    /** 无值 */
    object Empty : TaskResult()
    /** 携带值的结果 */
    class Success(internal val value: Any) : TaskResult()
    /** 执行失败 */
    class Failure(internal val cause: Throwable) : TaskResult()
}
