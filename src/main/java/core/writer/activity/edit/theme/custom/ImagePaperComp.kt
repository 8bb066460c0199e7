package core.writer.activity.edit.theme.custom

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.lifecycleScope
import core.writer.R
import core.writer.base.comp.BaseComp
import c7.ImageTasks
import e7.IntentUtils
import e7.ToastUtils
import f7.FileUtils
import jb.DefaultImages
import mc.AppContexts
import vc.FileSource
import z6.ActivityResultListener

/**
 * 处理背景图片选择。
 */
class ImagePaperComp : BaseComp(), ActivityResultListener {

  fun onPickClick(fragment: CustomDlgFrag, v: View) {
    val intent = IntentUtils.imagePickIntent()
    // Request code 1 must match the check in onActivityResult.
    fragment.startActivityForResult(intent, 1)
  }

  override fun restoreState(bundle: Parcelable?) {
    super.restoreState(bundle)
    val fragment = requireFragment() as CustomDlgFrag

    fragment.pickButton().setOnClickListener { v: View -> onPickClick(fragment, v) }

    val imagePaths = FileSource.getImageFiles()
    val images = imagePaths.map { "file://" + FileUtils.pathOf(it) }.toMutableList()
    images.addAll(DefaultImages.get()) // 添加默认的图片。

    fragment.imageList().images = images
    fragment.imageList().onImagePick = { path: String ->
      fragment.settings().backgroundImage = path
    }

    fragment.activityResults().addListener(this)
    fragment.imageList().visibility = if (images.isNotEmpty()) View.VISIBLE else View.GONE
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
    if (requestCode != 1) {
      // Other request codes return false so they are left for other listeners.
      return false
    }

    // A cancelled pick ends quietly; missing result data ends in the error toast.
    if (resultCode == Activity.RESULT_CANCELED) {
      return true
    }
    // A result code that is neither OK nor CANCELED also leaves uri null and reaches the toast
    // below.
    val uri = if (resultCode == Activity.RESULT_OK && data != null) data.data else null
    if (uri != null) {
      val fragment = requireFragment() as CustomDlgFrag
      ImageTasks.createTask(FileSource.fromUri(uri), fragment.lifecycleScope)
        .onResult { file ->
          val pathUri = "file://" + FileUtils.pathOf(file)
          fragment.imageList().preview = pathUri
          fragment.settings().backgroundImage = Uri.fromFile(file).toString()
          fragment.imageList().visibility = View.VISIBLE
        }
        .onError { ex: Throwable ->
          ToastUtils.showMessage(
            AppContexts.appContext(),
            R.string.error_unknown,
            ex
          )
        }
        .start()
    } else {
      ToastUtils.showMessage(
        AppContexts.appContext(),
        R.string.error_unknown
      )
    }
    return true
  }
}
