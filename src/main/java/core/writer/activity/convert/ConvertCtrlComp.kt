/*
 * Loads the data to convert, hands it to a Tuner, and turns the preview view into a JPEG file when
 * the done menu item is chosen. The data comes from saved state if there is any. Otherwise a
 * DataLoader task reads the activity's text file. The same data field is returned by saveState and
 * is used by applyData to reset the Tuner. On submit, a loading dialog is shown and the Tuner
 * submits. About 200 ms later, if the activity is still alive, the preview is drawn into a bitmap
 * and an ImageConverter task writes it to storage before ImageActivity opens. Every failure shows
 * a toast and finishes the activity.
 */
package core.writer.activity.convert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Parcelable
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.appContext
import component.ViewBinder
import core.writer.R
import core.writer.activity.ImageActivity
import core.writer.base.comp.BaseComp
import filetype.FileType
import host.ComponentHost
import host.OptionsMenuProvider
import image.ImageConverter
import storage.FileStorage
import task.TaskBuilder
import toast.ToastUtils
import tuner.ConvertDataSource
import tuner.DataLoader
import tuner.PageCapturer
import tuner.Tuner

/**
 * 转换控制。
 *
 * 外部依赖：[DataLoader]、[Tuner]、[PageCapturer]、[ImageConverter]。
 */
class ConvertCtrlComp : BaseComp(), ConvertDataSource, OptionsMenuProvider {

    /**
     * 转换数据。
     */
    override var data: ConvertData? = null
        private set

    override fun restoreState(savedState: Parcelable?) {
        super.restoreState(savedState)
        // 注册到宿主
        (findActivity() as? ComponentHost)?.componentManager?.attach(this, null)
        // A null saved state leaves data null, so onFirstStart reads the text file instead.
        data = savedState as ConvertData?
    }

    /**
     * 启动时加载数据。
     */
    override fun onFirstStart() {
        super.onFirstStart()
        val data1 = data
        // Non-null data means state was restored, so the Tuner is reloaded from it and no read
        // task starts.
        if (data1 != null) {
            // 保存数据重建
            state.get(Tuner::class.java).loadData(data1)
            return
        }
        // 顺带把 activity 转类型
        val activity = findActivity() as? ConvertActivity ?: return
        // 读取文档
        TaskBuilder.create(TaskBuilder.task(DataLoader(), activity.txtFile), lifecycleScope)
            .withCover(activity.cover)
            .onSuccess {
                // Data is stored before the Tuner loads it, so saveState, applyData and the done
                // item all see it from here on.
                data = it
                state.get(Tuner::class.java).loadData(it)
            }
            .onError(ReadErrorHandler(activity))
            .start()
    }

    override fun saveState(): ConvertData? {
        return data
    }

    /**
     * 将当前数据应用到色调成员。
     */
    override fun applyData() {
        val data1 = data
        if (data1 != null) {
            state.get(Tuner::class.java).reset(data1)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater): Boolean {
        inflater.inflate(R.menu.convert, menu)
        return true
    }

    /**
     * 选项项被点击，这里处理以后的动作。
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The done item does nothing while data is null, that is, until a restore or a successful
        // read.
        if (item.itemId == R.id.action_convert_done && data != null) {
            submitConvert()
        }
        return false
    }

    /**
     * 完成按钮被点击时提交转换。
     */
    private fun submitConvert() {
        val data1 = data // 提交时的数据
        // This guards the case where there is no data or the activity is already closing: a toast
        // is shown and the page closes without converting.
        if (data1 == null || activityFinishing) {
            ToastUtils.show(appContext(), R.string.error_unknown)
            findActivity()?.finish() // 直接关闭。
            return
        }
        // The loading dialog is shown before the Tuner submits, and stays up until a later step
        // finishes the activity.
        val loading = requireBaseActivity().loading.create()
        loading.prepare() // 加载框
        loading.show() // 显示加载框
        // 提交
        state.get(Tuner::class.java).submit()
        // 延迟后执行转换
        handler.postDelayed({ saveWhenActive(data1) }, 200)
        // 保存完成后转跳到图片活动，页面销毁。
    }

    /**
     * 页面未退出时执行转换，否则什么都不做。
     */
    private fun saveWhenActive(data: ConvertData) {
        val activity = findActivity()
        // The activity may finish during the 200 ms delay, so the finished event is dropped in
        // that case.
        if (activity == null || activity.isFinishing) {
            return // 忽略完成事件
        }
        convertToImage(data)
    }

    /**
     * 转换为图片文件。
     */
    private fun convertToImage(data: ConvertData) {
        val bitmap = captureBitmap()
        if (bitmap == null) {
            ToastUtils.show(appContext(), R.string.failed_to_create)
            findActivity()?.finish() // 直接关闭。
            return
        }
        // The book is a File, so its file name is used. For example, book novel.txt and title ch1
        // give "novel.txt_ch1" followed by the image extension. Without a book, the name is just
        // the title and the extension. The 32 is only the initial capacity.
        val name = buildString(32) {
            data.book?.apply {
                append(this.name).append('_')
            }
            append(data.title).append(FileType.IMG.extension)
        }
        val file = FileStorage.get().getFile(name)
        // Quality uses the 0 to 100 JPEG scale.
        val params = ImageConverter.Params(
            bitmap = bitmap,
            format = Bitmap.CompressFormat.JPEG,
            quality = 64,
            out = file
        )
        TaskBuilder.create(TaskBuilder.task(ImageConverter(), params), lifecycleScope)
            .onSuccess {
                // The task's result goes to ImageActivity, then this activity closes. On error
                // there is a toast, and it closes too.
                ImageActivity.start(this, it)
                findActivity()?.finish()
            }
            .onError {
                ToastUtils.show(appContext(), R.string.error_unknown)
                findActivity()?.finish()
            }
            .start()
    }

    /**
     * 捕获位图。
     */
    private fun captureBitmap(): Bitmap? {
        // The bitmap is declared outside the try so the catch can recycle it if a later step
        // throws.
        var bitmap: Bitmap? = null
        return try {
            // RGB_565 has no alpha, so the canvas is filled white first. A zero width or height
            // makes createBitmap throw, and the catch then returns null.
            bitmap = Bitmap.createBitmap(
                previewView.width,
                previewView.height,
                Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            // The preview view's own onDraw is switched off while the PageCapturer draws onto the
            // canvas. The view's draw then adds its background and children on top. The flag is
            // turned back on afterwards.
            previewView.setWillNotDraw(true)
            state[PageCapturer::class.java].capture(canvas)
            previewView.draw(canvas)
            previewView.setWillNotDraw(false)
            bitmap
        } catch (e: Throwable) {
            bitmap?.recycle()
            null
        }
    }

    private val previewView: View by ViewBinder.bind(this, R.id.linearLayout_convert_preview_all)
}
