/*
 * Runs a document-picking step of an auth flow. onAuthFlowStart launches the picker intent with
 * request code 1001. onAuthResult takes the returned URI and a directory name and runs
 * DocumentLoginTask on lifecycleScope, reporting a DocumentDirAuth event or a named failure.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope

// 문서 선택 작업을 수행하는 프래그먼트 클래스
class DocumentPickerFragment : BaseAuthActivity() {

    companion object {

        /**
         * Writes under the same key that onAuthResult reads from savedState, which it uses when
         * the activity intent has no such extra.
         */
        fun saveDirName(host: Bundle, dirName: String) {
            host.putString("document_login_dir_name", dirName)
        }

        fun putDirName(intent: Intent, dirName: String) {
            intent.putExtra("document_login_dir_name", dirName)
        }
    }

    override fun onAuthFlowStart() {
        val activity = getActivity()
        if (activity !== null && !activity.isFinishing) {// 액티비티가 유효한 경우
            notifyFinished()

            try {
                // 문서 선택 Intent 생성 및 시작
                val intent = UriHandler.createIntent()
                activity.startActivityForResult(intent, 1001)
            } catch (e: ActivityNotFoundException) {
                // 액티비티를 찾을 수 없는 경우 실패 알림
                notifyFailure("no_activity_found", e)
            }
        } else {
            notifyFailure("no_activity")
        }
    }

    override fun onAuthResult(requestCode: Int, data: Intent?, savedState: Bundle?) {
        val uri = data?.data

        if (uri === null) {
            notifyFailure("no_uri")
            return
        }

        // The activity intent's extra takes priority, and savedState is read only when that is
        // null. dirName can still reach DocumentLoginTask as null.
        val dirName = getActivity()?.intent?.getStringExtra("document_login_dir_name") ?: savedState?.getString("document_login_dir_name")

        val documentLoginTask = DocumentLoginTask(dirName)
        documentLoginTask(uri)
            .withScope(lifecycleScope)
            .onSuccess { result -> notifyEvent(result as DocumentDirAuth) }
            .onFailure { t -> notifyFailure("doc_task_failed", t as Throwable) }
            .start()
    }

}
