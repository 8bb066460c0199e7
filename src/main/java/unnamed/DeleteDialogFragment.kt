/*
 * Confirmation dialog for deleting files passed as a serialized array argument. On create it
 * dismisses itself when there are no files. Otherwise it builds, off the main thread, a message
 * listing every file and nested entry, followed by the caller's text. When countdownEnabled is
 * set, the positive button stays disabled briefly after the dialog shows. Confirming hands the
 * files to the recycle bin collection task, shows a loading dialog and reports to the callback
 * given to setOnConfirm.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import core.base.arch.activity.BaseActivity
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteDialogFragment : BaseDialogFragment2() {

    /**
     * Extra text shown after the file list. loadList overwrites it with the full listing plus this
     * text, and configureBuilder reads it.
     */
    var message: CharSequence? = null

    /**
     * Read once from the "items" argument. It is null when the argument is missing or is not an
     * Array<File>.
     */
    private val files: Array<File>? by lazy(LazyThreadSafetyMode.NONE) { readFilesArgument() }

    private var onConfirm: ResultCallback9<Unit>? = null

    var recursive: Boolean = false

    var useFileNames = false

    var countdownEnabled: Boolean = false

    override fun configureBuilder(builder: DialogBuilder, savedState: Bundle?) {
        super.configureBuilder(builder, savedState)
        with(builder) {
            setTitleRes(StringIds.deleteTitle)
            setMessage(message)
            setPositiveButtonStyle(ButtonStyle.ALERT)
            setNegativeButton(StringIds.cancel, null).setPositiveButton(StringIds.delete) {
                deleteFiles()
            }
        }
    }

    fun setOnConfirm(onConfirm: ResultCallback9<Unit>): DeleteDialogFragment {
        this.onConfirm = onConfirm
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With nothing to delete, the dialog closes instead of showing an empty list.
        if (files.isNullOrEmpty()) {
            dismiss()
        } else {
            loadList(message)
        }
    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        if (countdownEnabled) {
            val controller = dialogHolder?.content ?: return
            controller.setButtonState(DialogInterface.BUTTON_POSITIVE, ButtonStyle.UNACTIVATED)
            controller.setEnabled(DialogInterface.BUTTON_POSITIVE, false)
            controller.setTextAt(
                DialogInterface.BUTTON_POSITIVE,
                LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.deleteCountdown, 3)
            )
            startCountdown(controller)
        }
    }

    // Counts the positive button down before enabling it again.
    private fun startCountdown(controller: DialogTextSink) = lifecycleScope.launch {
        // Trace: onShow first sets the label to 3. This loop then runs twice, showing 2 and then
        // 1, with a one-second wait after each. So the button re-enables about two seconds after
        // showing.
        var remainingSeconds = 3
        repeat(remainingSeconds - 1) {
            remainingSeconds--
            controller.setTextAt(
                DialogInterface.BUTTON_POSITIVE,
                LocaleResourceCache.getCurrentResources().getFormattedString(StringIds.deleteCountdown, remainingSeconds)
            )
            delay(1000.milliseconds)
        }
        controller.setButtonState(DialogInterface.BUTTON_POSITIVE, ButtonStyle.ALERT)
        controller.setEnabled(DialogInterface.BUTTON_POSITIVE, true)
        controller.setTextResId(DialogInterface.BUTTON_POSITIVE, StringIds.delete)
    }

    fun loadList(message: CharSequence?): Job = lifecycleScope.launch {
        val content = withContext(Dispatchers.Default) {
            val builder = SpannableStringBuilder()
            // walk visits each file itself and, for a directory, every nested entry, so a folder
            // adds one line per descendant.
            files?.forEach { file ->
                file.walk().forEach {
                    // The separator goes before every entry except the very first, across all
                    // files.
                    if (builder.isNotEmpty()) builder.append("\n--------\n")

                    var name: CharSequence? = if (useFileNames) it.name else StorageLabels.INSTANCE.getDisplayName(it)
                    // Falls back to the base name of the path when the display name is null or
                    // empty.
                    if (name.isNullOrEmpty()) name = PathUtils2.getBaseName(it.path)
                    builder.append(name)
                }
            }
            if (!message.isNullOrEmpty()) builder.append("\n\n").append(message)
            builder
        }
        // The text is stored so a later configureBuilder shows the listing, and the live dialog is
        // updated too if it is already built.
        this@DeleteDialogFragment.message = content
        dialogHolder?.content?.setMessage(content)
    }

    fun deleteFiles() {
        val files = files ?: return
        val activity = activity as? BaseActivity ?: return
        val dialog = LoadingDialog(activity)

        // A recursive delete makes the loading dialog non-cancelable.
        if (recursive) dialog.makeNonCancelable()
        // The task runs in the activity's scope, not the fragment's, so it is not tied to this
        // dialog being dismissed.
        FlowBuilder.createTask(RecycleBin.INSTANCE.collectFiles(files), activity.lifecycleScope)
            .wrap(dialog)
            .addCallback(onConfirm)
            .start()
    }

    companion object {
        fun newInstance(vararg files: File) = DeleteDialogFragment().apply {
            arguments = bundleOf("items" to files)
        }

        private fun DeleteDialogFragment.readFilesArgument(): Array<File>? {
            val items = arguments?.getSerializable("items")
            return items as? Array<File>
        }
    }
}
