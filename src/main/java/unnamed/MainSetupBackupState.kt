/*
 * Runs the setup step that either enters the main app at once or offers to restore from a backup
 * folder. If the document backup location is already usable, onPostCreate enters the app right
 * away. Otherwise the setup view lets the user pick a folder or skip. A granted pick loads the
 * backups behind a loading dialog. An error or an empty list enters the app directly; otherwise a
 * RestoreSourceDialog is shown, and its listener enters the app. enterApp is guarded by the
 * entered flag, so navigation to MainContentController starts at most once per instance.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainSetupBackupState : ViewHolderBase() {
    /**
     * Set in createView and cleared in onExit, so a picker result arriving after exit finds null
     * and skips the button update.
     */
    private var binding: ItemBinding? = null
    /**
     * Becomes true once enterApp passes its guards; the click handlers check it so nothing new
     * starts after navigation has begun.
     */
    private var entered = false

    override fun createView(parent: ViewGroup): View {
        val itemBinding = ItemBinding.inflate(
            activity.layoutInflater,
            parent,
            false,
        )
        bindViews(itemBinding)
        binding = itemBinding
        return itemBinding.root
    }

    override fun onPostCreate(savedState: Bundle?) {
        super.onPostCreate(savedState)
        // A folder grant kept from an earlier run skips the setup view entirely; only without it
        // does attach() show the screen.
        if (BackupEntry.DOCUMENT.controller().isAvailable()) {
            enterApp()
            return
        }
        attach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the document picker's result is handled here; other request codes just reach super.
        if (requestCode != RC_DOCUMENT_PERM) return
        // The picked folder's access grant is kept, so the folder stays readable after this start.
        BackupEntry.DOCUMENT.controller().takeGrant(resultCode, data)
        // A cancelled or failed pick leaves the setup view as it is so the user can try again.
        if (!BackupEntry.DOCUMENT.controller().isAvailable()) return
        // Buttons are disabled before loading starts, so the pick and info actions can't be fired
        // again during the load.
        binding?.let { PaddedTextKt.setButtonsEnabled(it, false) }
        loadBackups()
    }

    override fun onExit() {
        super.onExit()
        binding = null
    }

    private fun bindViews(binding: ItemBinding) {
        binding.imageView.setImageResource(ResourceIds.setupImage)
        binding.titleView.setText(StringIds.setupTitle)
        binding.titleView.typeface = Typeface.DEFAULT_BOLD
        PaddedTextKt.createTextView(binding, true).apply {
            text = LocaleResourceCache.getCurrentResources().getFormattedString(
                StringIds.setupMessage,
            )
        }
        binding.innerBinding.container.visibility = View.VISIBLE
        binding.innerBinding.secondText.setText(StringIds.primaryActionTitle)
        binding.innerBinding.firstText.setText(StringIds.primaryActionText)
        // The whole container acts as the pick action, with the helper's default debounce so quick
        // repeat taps don't launch the picker twice.
        ViewUtils2.setDebouncedClickListenerDefault(
            binding.innerBinding.container, View.OnClickListener(this::onPickClicked), 0L, 2, null,
        )
        // Only the second button is shown, and it opens the info dialog.
        binding.innerBinding.firstButton.visibility = View.GONE
        binding.innerBinding.secondButton.visibility = View.VISIBLE
        binding.innerBinding.secondButton.setText(StringIds.infoButtonText)
        ViewUtils2.setDebouncedClickListenerDefault(
            binding.innerBinding.secondButton, View.OnClickListener(this::onInfoClicked), 0L, 2, null,
        )
    }

    private fun onPickClicked(view: View) {
        // After enterApp has run, taps are ignored so the picker can't open over the navigation.
        if (entered) return
        launchDocumentPicker()
    }

    private fun onInfoClicked(view: View) {
        if (entered) return
        showInfoDialog()
    }

    private fun loadBackups(): Job? {
        // The task runs in the activity's lifecycleScope, so it is cancelled with the activity.
        // The non-cancelable loading dialog blocks input until onBackupsLoaded or handleError
        // runs. The returned Job is not used by the callers shown.
        return FlowBuilder.createTask(
            converter = ListLegacyTaskLoader(),
            scope = activity.lifecycleScope,
        ).wrap(
            LoadingDialog(activity).makeNonCancelable(),
        ).onSuccess(
            this::onBackupsLoaded,
        ).onError(
            this::handleError,
        ).start()
    }

    /**
     * A failed load does not block setup: the app is entered with no restore command.
     */
    private fun handleError(error: Throwable) {
        enterApp(null)
    }

    private fun onBackupsLoaded(entries: List<Any>) {
        // With nothing to restore there is no choice to offer, so the app is entered directly.
        if (entries.isEmpty()) {
            enterApp(null)
            return
        }
        showBackupList(entries)
    }

    private fun showBackupList(entries: List<Any>) {
        val args = RestoreSourceDialog().apply {
            setItems(entries)
        }
        // The listener calls enterApp once the dialog reports onEnter or onSuspend, passing 1 if
        // an item was chosen.
        args.attachDialogListener(BackupListener(this))
        args.showInActivity(activity)
    }

    private fun onInfoConfirmed() {
        // Skipping is recorded with the session manager before entering, as a separate path from a
        // finished restore.
        SessionManager.getInstance().onSetupSkipped()
        enterApp(null)
    }

    /**
     * value is the command handed to MainContentController, null for none. Calls return early
     * while the state is disabled or once entry has started.
     */
    fun enterApp(value: Int? = null) {
        if (!isEnabled) return
        if (entered) return

        // The flag is set before the coroutine launches, so a second call made while the first is
        // still suspended can't navigate twice.
        entered = true

        activity.lifecycleScope.launch {
            SessionManager.getInstance().onSetupFinished()

            BootAnalyzer.addEvent(BootEvent.MAIN_PERMISSION)

            // For example, value 1 from a chosen restore item is saved into a new Bundle with
            // saveMainContentCmd; null sends no arguments.
            val args = if (value != null) {
                Bundle().apply {
                    MainContentController.saveMainContentCmd(this, value)
                }
            } else {
                null
            }
            this@MainSetupBackupState.navigate(MainContentController::class.java, args, false)
        }
    }

    private fun showInfoDialog() {
        val friendlyName = StringIds.infoDialogTitle
        // The spans below cover 0 until the length at that point, which is just the warning text,
        // so only the warning is red on white and bold; the message appended after stays plain.
        val styledText = SpannableStringBuilder().apply {
            append(
                Strings3.formatInt(StringIds.infoWarning),
                ForegroundColorSpan(Color.RED),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                BackgroundColorSpan(Color.WHITE),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The TypefaceSpan constructor that takes a Typeface exists only from API 28, so older
            // versions fall back to StyleSpan with BOLD.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setSpan(
                    TypefaceSpan(Typeface.DEFAULT_BOLD),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            } else {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            append("\n\n")
            append(Strings3.formatInt(StringIds.infoMessage))
        }
        // Freezes the builder into an immutable SpannedString for the dialog message.
        val message = SpannedString(styledText)
        DialogBuilder().also {
            it.titleRes = friendlyName
            it.message = message
        }.setPositiveButton(
            StringIds.infoConfirm,
        ) {
            // Confirming here is the skip path: setup is marked skipped and the app entered with
            // no command.
            onInfoConfirmed()
        }.setNegativeButton(
            StringIds.infoCancel, null,
        ).show(activity)
    }

    private fun launchDocumentPicker() {
        val backupEntry = BackupEntry.DOCUMENT
        // With an existing grant there is no need to pick again, so backups load straight away.
        if (backupEntry.controller().isAvailable()) {
            loadBackups()
            return
        }

        // If no pick intent can be created, the tap does nothing.
        val intent = backupEntry.controller().createPickIntent() ?: return

        activity.startActivityForResult(intent, RC_DOCUMENT_PERM)
    }

    /**
     * Holds its owner only until the first notification, then drops it, so one dialog can trigger
     * enterApp at most once and does not keep the state alive.
     */
    private class BackupListener(
        backupState: MainSetupBackupState?,
    ) : LifecycleCallbacks2 {
        private var owner: MainSetupBackupState? = backupState

        override fun onEnter(dialog: DialogFragmentBase) {
            super.onEnter(dialog)
            notifyOwner(dialog)
        }

        /**
         * Leaving the dialog does not enter the app; only onEnter and onSuspend do.
         */
        override fun onExit(dialog: DialogFragmentBase) {
            super.onExit(dialog)
        }

        override fun onSuspend(dialog: DialogFragmentBase) {
            super.onSuspend(dialog)
            notifyOwner(dialog)
        }

        fun notifyOwner(dialog: DialogFragmentBase) {
            val ownerRef = owner
            owner = null
            ownerRef?.enterApp(
                value = toEnterArg(dialog),
            )
        }

        /**
         * Returns 1 only for a RestoreSourceDialog whose item was chosen; any other dialog, or no
         * choice, gives null.
         */
        fun toEnterArg(dialog: DialogFragmentBase): Int? {
            if (dialog !is RestoreSourceDialog) return null

            val isWelcome = dialog.isItemChosen()
            return if (isWelcome) 1 else null
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the document picker's result.
         */
        const val RC_DOCUMENT_PERM: Int = 4
    }
}
