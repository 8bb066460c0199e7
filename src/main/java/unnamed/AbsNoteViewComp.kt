/*
 * Abstract note card with open, action and delete buttons. On setup it plays an enter animation
 * and wires the buttons, and on each view event it moves the card above the keyboard inset. Back
 * or hide plays a hide animation and then finishes the activity. Delete needs two taps: the state
 * lives in delBtn's tag, the first tap arms it, and a 2-second timer disarms it. The second tap
 * runs DeleteFileTask and passes the result to the subclass's onFileWritten.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import core.kit.widget.state.StateCardView
import core.writer.activity.note.NoteActivity
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

abstract class AbsNoteViewComp : BaseLayoutDelegate(),
    ResumeHandler, ViewEventListener, BackDismissable, View.OnClickListener {

    /**
     * Only setActive changes this flag, and isActive reports it.
     */
    private var active = false

    override val layoutRes: Int = R.layout.note_view_comp
    /**
     * Set when a hide starts and never reset, so the hide animation and finish() run at most once.
     */
    private var exiting = false

    val container: View by bindView(R.id.container)
    val card: StateCardView by bindView(R.id.card)
    val openBtn: ImageView by bindView(R.id.openBtn)
    val actionBtn: ImageView by bindView(R.id.actionBtn)
    val delBtn: ImageView by bindView(R.id.delBtn)

    /**
     * Goes up on every arming tap and every confirming tap, so a pending disarm timer can tell
     * whether another tap came after it.
     */
    private var retryCount = 0

    override fun isActive() = active

    /** 设置激活状态 */
    fun setActive(active: Boolean) {
        this.active = active
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)

        // Fails at once with IllegalStateException if there is no activity or it has no content
        // view.
        checkNotNull(activity?.contentView())

        val owner = host()
        if (owner is KeyDispatcherHost) {
            owner.keyDispatcher.register(this, null)
        }

        ViewAnimator.create().enter().start(container)

        // 更新底部边距
        updateBottomMargin()

        actionBtn.setDebouncedClickListener(this)
        delBtn.setOnClickListener(this)
        openBtn.setDebouncedClickListener(this)
    }

    override fun onBackPressed(): Boolean {
        hideWithAnimation()
        return true
    }

    override fun onEvent(event: ViewState) {
        updateBottomMargin()
    }

    /** 根据底部偏移调整卡片的底部边距 */
    private fun updateBottomMargin() {
        val keyboard = events().get(KeyboardMarginProvider::class.java).bottomInset()
        // The margin is the keyboard inset plus 16dp rounded to pixels. For example, with density
        // 2.75 this gives 16*2.75+0.5 = 44.5, which becomes 44, so an inset of 300 gives a margin
        // of 344.
        val offset = keyboard + (16.0f * ScreenMetrics.get().density() + 0.5f).toInt()
        val params = card.layoutParams as? ViewGroup.MarginLayoutParams

        // Params that are not margin params are ignored, and layoutParams is only set again when
        // the value changes, so no extra relayout happens.
        if (params != null && offset != params.bottomMargin) {
            params.bottomMargin = offset
            card.layoutParams = params
        }
    }

    /** 获取当前关联的 NoteActivity 实例，如果类型不匹配则返回 null */
    open fun getNoteActivity(): NoteActivity? {
        return super.getBaseActivity() as? NoteActivity
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.actionBtn -> onActionClick()
            R.id.delBtn -> onDelClick()
            R.id.openBtn -> onOpenClick()
        }
    }

    /** 执行视图的隐藏动画，动画结束后关闭宿主 Activity */
    override fun hideWithAnimation(closeHost: Boolean) {
        // This reads as (closeHost && busy) || exiting: it returns while a file operation is busy
        // and the host would close, or once a hide is already running.
        if (closeHost && events().get(OpenFileEvent::class.java).isBusy() || exiting) return
        exiting = true

        val context = contextOrNull() ?: return
        val animation = AnimationUtils.loadAnimation(context, R.anim.hide).apply {
            setAnimationListener(object : NoOpAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    // The view animation does not change visibility, so the container is hidden by
                    // hand before the activity finishes.
                    container.visibility = View.INVISIBLE
                    activity?.finish()
                }
            })
        }

        container.startAnimation(animation)
    }

    abstract fun onFileWritten(srcFile: File, targetFile: File)

    open fun onOpenClick() {}
    open fun onActionClick() {}

    fun onDelClick() {
        val event = events().get(OpenFileEvent::class.java)
        // Does nothing when there is no current file.
        val srcFile = event.currentFile() ?: return

        // While a file operation is busy, only a toast is shown and the delete state stays as it
        // is.
        if (event.isBusy()) {
            LocaleResourceCache.getCurrentResources().showToast(R.string.file_busy)
            return
        }

        // A tag that is missing or not an Int counts as STATE_CANCEL, so the first tap always
        // arms.
        when (getCurrentState()) {
            STATE_CANCEL -> {
                // The hint toast appears only on the first arming, because retryCount is zero only
                // before any tap.
                if (retryCount == 0) {
                    LocaleResourceCache.getCurrentResources().showToast(R.string.tap_again_to_delete)
                }
                setState(STATE_RETRY)

                // The captured count lets the timer disarm only if no later tap changed retryCount
                // within 2 seconds and the view is still active.
                retryCount++
                val currentRetryCount = retryCount
                // 超时未再次点击则恢复初始状态
                lifecycleScope.launch {
                    delay(2000.milliseconds)
                    if (currentRetryCount == retryCount && this@AbsNoteViewComp.isViewActive()) {
                        setState(STATE_CANCEL)
                    }
                }
            }

            else -> {
                // Increasing the count cancels any pending disarm timer. The button goes back to
                // STATE_CANCEL before the delete starts.
                retryCount++
                setState(STATE_CANCEL)

                // The task is bound to srcFile and runs in the lifecycle scope while the card
                // shows its loading state. On success the subclass gets the source and the
                // resulting file.
                DeleteFileTask().bind(srcFile)
                    .runIn(lifecycleScope)
                    .lazyTask(card.getLoadingState())
                    .onSuccess { targetFile ->
                        onFileWritten(srcFile, targetFile)
                    }.start()
            }
        }
    }

    private fun getCurrentState(): Int = delBtn.tag as? Int ?: STATE_CANCEL

    private fun setState(state: Int) {
        // Setting the current state again does nothing.
        if (getCurrentState() == state) return

        // STATE_CANCEL takes the themed iconTint. If that attribute can't be resolved, it is
        // reported and the tag is left as it was, so the button still reads as its previous state.
        if (state == STATE_CANCEL) {
            delBtn.setImageResource(R.drawable.ic_delete)
            val resolver = IconResolver.resolveAttribute(
                delBtn.context,
                R.attr.iconTint
            )
            val resId = resolver?.toInt()
            if (resId != null) {
                delBtn.imageTintList = ColorResources.getColorStateList(
                    delBtn.context,
                    resId
                )
                delBtn.tag = state
            } else {
                reportMissingAttribute(
                    describeContext(delBtn.context),
                    R.attr.iconTint
                )
            }
        } else {
            // STATE_RETRY tints the icon red and records the state in the tag.
            delBtn.setImageResource(R.drawable.ic_delete)
            delBtn.imageTintList = LocaleResourceCache.getCurrentResources()
                .getColorStateList(android.R.color.holo_red_light)
            delBtn.tag = state
        }
    }

    companion object {
        private const val STATE_CANCEL = 2
        private const val STATE_RETRY = 1
    }

}
