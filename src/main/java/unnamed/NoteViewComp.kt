/*
 * Base fragment for a note overlay card that binds the card and its open, submit and delete
 * buttons, keeps the card above the keyboard and plays an exit animation that finishes the host
 * activity. onRestoreState does the setup: it registers the back listener and wires the clicks.
 * Deleting takes two taps. The button's tag holds the state (2 idle, 1 armed), and a counter
 * cancels stale timed resets. A confirmed delete moves the current source to the recycle bin and,
 * on success, passes the source and its neighbour to the subclass's switchNote.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import core.writer.R
import core.kit.widget.state.StateCardView
import core.writer.activity.note.NoteActivity
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class NoteViewComp : LayoutFragment2(), KeyDispatcher.BackListener, KeyboardStateListener, Dismissable, View.OnClickListener {

    /**
     * Bumped on every arm and confirm, so a pending 2-second reset can tell whether another tap
     * happened after it was scheduled.
     */
    private var retryCount = 0
    val container by bind<View>(R.id.container, null)
    val card by bind<StateCardView>(R.id.noteCard, null)
    val openBtn by bind<ImageView>(R.id.openBtn, null)
    val actionBtn by bind<ImageView>(R.id.submitBtn, null)
    val delBtn by bind<ImageView>(R.id.deleteBtn, null)

    companion object

    open fun getNoteActivity(): NoteActivity? = super.getBaseActivityOrNull() as? NoteActivity


    private var readOnly = false

    fun setReadOnly(t: Boolean) {
        readOnly = t
    }


    override fun onRestoreState(bundle: Bundle?) {
        super.onRestoreState(bundle)
        checkNotNull(activity)
        (owner as? KeyDispatcherHost)?.keyDispatcher?.register(this, null)
        updateBottomMargin()
        ViewUtils2.setDebouncedClickListenerDefault(actionBtn, this, 0L, 2, null)
        delBtn.setOnClickListener(this)
        ViewUtils2.setDebouncedClickListenerDefault(openBtn, this, 0L, 2, null)
    }

    override fun getLayoutRes(): Int = R.layout.p2

    private var exiting = false

    override fun isShowing(): Boolean {
        return readOnly
    }

    override fun onBackPressed(): Boolean {
        dismiss(true)
        return true
    }

    override fun dismiss(smooth: Boolean) {
        // A smooth dismiss is ignored while the loader is writable; the exiting flag then stops a
        // second animation from starting.
        if (smooth && events().requireComponent(FileLoader2::class.java).isWritable()) return
        if (exiting) return
        exiting = true
        val c = resolveContext() ?: return
        val a = AnimationUtils.loadAnimation(
            c, R.anim.note_exit
        )
        a.setAnimationListener(object : NoOpAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                super.onAnimationEnd(animation)
                container.visibility = View.INVISIBLE
                activity?.finish()
            }

        })
        container.startAnimation(a)
        return
    }

    override fun onInsetsChanged(insets: ViewState) {
        updateBottomMargin()
    }

    /**
     * Keeps the card 16dp above the recorded keyboard margin.
     */
    fun updateBottomMargin() {
        val insets = events().requireComponent(KeyboardMarginProvider::class.java).getRecordedKeyboardMargin(null)
        // The 16dp gap is rounded to pixels before the keyboard margin is added, e.g. density 2.75
        // gives 16×2.75+0.5=44.5, so 44 px plus the margin.
        val margin = (16f * ScreenMetrics.Companion().current().density() + 0.5f).toInt() + insets
        val lp = card.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // Skips reassigning layout params when nothing changed, which avoids a needless relayout
        // on every inset callback.
        if (margin == lp.bottomMargin) return
        lp.bottomMargin = margin
        card.layoutParams = lp
    }

    abstract fun switchNote(src: File, target: File?)

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.submitBtn -> onActionClick()
            R.id.deleteBtn -> onDelClick()
            R.id.openBtn -> onOpenClick()
        }
    }

    open fun onOpenClick() {

    }

    open fun onActionClick() {

    }

    fun onDelClick() {
        //delBtn
        val f = events().requireComponent(FileLoader2::class.java)
        // Deleting is refused with a toast while the loader is writable.
        if (f.isWritable()) {
            AppContext2.getContext().showToast(R.string.yo)
            return
        }
        val state = getState()
        val count = retryCount
        //声明确认
        if (state == 2) {
            if (count == 0) {
                AppContext2.getContext().showToast(R.string.no)
            }
            setState(1)
            val targetRetryCount = ++retryCount
            lifecycleScope.launch {
                delay(2000.milliseconds)
                // Reverts to idle only if no tap has changed the counter since this reset was
                // scheduled and the fragment is still observing.
                if (targetRetryCount == retryCount && isObserving()) {
                    //这个时候还是保持一样的次数，恢复
                    setState(2)
                }
            }
            return
        }
        //修改状态
        retryCount++
        setState(2)
        val os = events().requireComponent(ItemSource2::class.java).list()
        val files = os
            .getFiles(true)
        //寻找下一个的index
        val src = f.getSource()
        val index = files.indexOfFirst { FileUtils.isSameFile(it, src) }
        // With files [a, b, c], deleting b targets c; deleting c finds no next item, and the last
        // item is c itself, so the target is null; a source not in the list also gives null.
        val target = if (index < 0) null else {
            //取下一个，没有则取最后一个（若不是当前文件）
            files.getOrNull(index + 1) ?: files.lastOrNull()?.let {
                if (FileUtils.isSameFile(it, src)) {
                    null
                } else {
                    it
                }
            }
        }

        // switchNote runs only when the recycle task reports a SuccessResult.
        FlowBuilder.createTask(RecycleBin.INSTANCE.collectFiles(arrayOf(src)), lifecycleScope)
            .onResult {
                os.getFiles(true)
                if (it is SuccessResult<*>) {
                    switchNote(src, target)
                }
            }
            .start()
    }

    /**
     * An untagged button counts as idle (2).
     */
    fun getState(): Int = delBtn.tag as? Int ?: 2

    fun setState(i: Int) {
        if (getState() == i) {
            return
        }
        //通过更换颜色以显示当前状态
        if (i == 2) {
            delBtn.setImageResource(R.drawable.ic_sharp_short_text_24)
            val c = delBtn.context
            // If the tint attribute cannot be resolved, the method returns before setting the tag,
            // so the stored state stays unchanged.
            val tintAttr = IconResolver.resolveAttribute(c, R.attr.tintAttr) ?: run {
                return
            }
            delBtn.imageTintList = ContextCompat.getColorStateList(c, tintAttr)
            delBtn.tag = i
        } else {
            delBtn.setImageResource(R.drawable.ic_sharp_short_text_24)
            delBtn.imageTintList = ContextCompat.getColorStateList(delBtn.context, android.R.color.holo_red_light)
            delBtn.tag = i
        }
    }
}
