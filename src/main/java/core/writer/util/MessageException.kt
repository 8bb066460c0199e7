/*
 * An exception that carries either a string resource id or literal text and can show it as a
 * toast. errorCode takes priority over messageText, and showMessage returns false when neither is
 * usable so callers can fall back. fromThrowable shows the message and returns the exception only
 * for MessageException; any other throwable returns null.
 */
package core.writer.util

import unnamed.LocaleResourceCache
import unnamed.ResourceToaster

/**
 * 消息提示异常
 */
class MessageException(
    val errorCode: Int? = null,
    val messageText: String? = null
) : Exception() {

    /**
     * 显示异常对应的提示信息
     */
    fun showMessage(): Boolean {
        if (errorCode != null) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), errorCode!!)
            return true
        }
        // An empty string counts as absent, so nothing is shown and false is returned.
        if (messageText != null && !messageText.isNullOrEmpty()) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), messageText, null, 0, 6, null)
            return true
        }
        return false
    }

    companion object {
        /**
         * 转换成功返回自身，失败返回null
         * 转换成功时会显示提示信息
         */
        fun fromThrowable(e: Throwable): MessageException? {
            if (e is MessageException) {
                e.showMessage()
                return e
            }
            return null
        }
    }
}
