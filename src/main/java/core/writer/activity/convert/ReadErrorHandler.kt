/*
 * Error callback for the read task: it shows a read-failure toast and finishes the activity,
 * whatever the error.
 */
package core.writer.activity.convert

import app.appContext
import core.writer.R
import toast.ToastUtils

/**
 * 文书文件读取错误处理。
 */
class ReadErrorHandler(
    private val activity: ConvertActivity
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        ToastUtils.show(appContext(), R.string.failed_to_read_text)
        activity.finish()
    }
}
