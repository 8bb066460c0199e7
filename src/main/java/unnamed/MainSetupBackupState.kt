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

/**
 * Setup step offering a restore from a document backup. When document access is already available,
 * it skips its own view and enters the app at once.
 */
class MainSetupBackupState : ViewHolderBase() {
    private var binding: WelcomeBackupItem? = null
    private var entered = false

    override fun createView(parent: ViewGroup): View {
        val itemBinding = WelcomeBackupItem.inflate(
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
        // Document access granted earlier means there is nothing to ask, so the view is never
        // shown.
        if (BackupEntry.DOCUMENT.policy().isAvailable()) {
            enterApp()
            return
        }
        attach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the document-permission request is handled. If access still isn't granted, the
        // screen stays as it is.
        if (requestCode != RC_DOCUMENT_PERM) return
        if (!BackupEntry.DOCUMENT.policy().isAvailable()) return
        // Disabled so no second pick or info action starts while the backup list loads.
        binding?.setButtonsEnabled(false)
        loadBackups()
    }

    override fun onExit() {
        super.onExit()
        binding = null
    }

    private fun bindViews(binding: WelcomeBackupItem) {
        binding.imageView.setImageResource(ResourceIds.setupImage)
        binding.titleView.setText(StringIds.setupTitle)
        binding.titleView.typeface = Typeface.DEFAULT_BOLD
        binding.createTextView().apply {
            text = ResourceToaster.getFormattedString(
                AppResources.get(),
                LocaleResourceCache.setupMessage,
            )
        }
        binding.buttons.primaryButton.visibility = View.VISIBLE
        binding.buttons.secondaryButton.setText(StringIds.primaryActionTitle)
        binding.buttons.primaryText.setText(StringIds.primaryActionText)
        binding.buttons.primaryButton.setDebouncedClickHandler(
            listener = this::onPickClicked,
        )
        binding.buttons.retryButton.visibility = View.GONE
        binding.buttons.goButton.visibility = View.VISIBLE
        binding.buttons.goButton.setText(StringIds.infoButtonText)
        binding.buttons.goButton.setDebouncedClickHandler(
            listener = this::onInfoClicked,
        )
    }

    private fun onPickClicked(view: View) {
        // Once navigation has begun, further clicks are ignored.
        if (entered) return
        launchDocumentPicker()
    }

    private fun onInfoClicked(view: View) {
        if (entered) return
        showInfoDialog()
    }

    private fun loadBackups(): Job? {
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
     * A failed load is treated like finding no backups: enter without a restore.
     */
    private fun handleError(error: Throwable) {
        enterApp(null)
    }

    private fun onBackupsLoaded(entries: List<Any>) {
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
        // The listener enters the app when the dialog succeeds or is cancelled, but not when it
        // fails.
        args.show(BackupListener(this))
        args.showIn(activity)
    }

    private fun onInfoConfirmed() {
        SessionManager.getInstance().onSetupSkipped()
        enterApp(null)
    }

    /**
     * Runs at most once per instance and does nothing while unbound. A non-null value adds a
     * restore argument for MainContentController, and null opens it plainly.
     */
    fun enterApp(value: Int? = null) {
        if (!isEnabled) return
        if (entered) return

        // Set before the coroutine starts, so a second call made while navigation is pending is
        // dropped.
        entered = true

        activity.lifecycleScope.launch {
            SessionManager.getInstance().onSetupFinished()

            BootAnalyzer.addEvent(BootEvent.MAIN_PERMISSION)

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
        val styledText = SpannableStringBuilder().apply {
            append(
                StringUtil.formatInt(StringIds.infoWarning),
                ForegroundColorSpan(Color.RED),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // length here is only the warning's, so the spans never reach the message appended
            // below.
            setSpan(
                BackgroundColorSpan(Color.WHITE),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The TypefaceSpan(Typeface) constructor exists only from API 28, so older versions
            // fall back to StyleSpan bold.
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
            append(StringUtil.formatInt(StringIds.infoMessage))
        }
        val message = SpannedString(styledText)
        DialogPack(
            title = friendlyName,
            message = message,
        ).setPositiveButton(
            label = StringIds.infoConfirm,
        ) {
            // Confirming records that setup was skipped, then enters without a restore.
            onInfoConfirmed()
        }.setNegativeButton(
            label = StringIds.infoCancel,
        ).show(activity)
    }

    private fun launchDocumentPicker() {
        val backupEntry = BackupEntry.DOCUMENT
        // If access is already available, backups are loaded directly instead of opening the
        // picker.
        if (backupEntry.policy().isAvailable()) {
            loadBackups()
            return
        }

        // With no pick intent, the click does nothing.
        val intent = backupEntry.policy().createPickIntent() ?: return

        activity.startActivityForResult(intent, RC_DOCUMENT_PERM)
    }

    /**
     * Holds its owner only until the first notification, so enterApp is triggered at most once per
     * dialog.
     */
    private class BackupListener(
        backupState: MainSetupBackupState?,
    ) : ResultListener {
        private var owner: MainSetupBackupState? = backupState

        override fun onSuccess(dialog: Message) {
            super.onSuccess(dialog)
            notifyOwner(dialog)
        }

        override fun onFailure(dialog: Message) {
            super.onFailure(dialog)
        }

        override fun onCancel(dialog: Message) {
            super.onCancel(dialog)
            notifyOwner(dialog)
        }

        fun notifyOwner(dialog: Message) {
            val ownerRef = owner
            owner = null
            ownerRef?.enterApp(
                value = toEnterArg(dialog),
            )
        }

        /**
         * Yields 1 only for a RestoreSourceDialog with an item chosen; any other dialog or no
         * choice gives null.
         */
        fun toEnterArg(dialog: Message): Int? {
            if (dialog !is RestoreSourceDialog) return null

            val isWelcome = dialog.isItemChosen()
            return if (isWelcome) 1 else null
        }
    }

    companion object {
        /**
         * Must match the check in onActivityResult, or picker results are ignored.
         */
        const val RC_DOCUMENT_PERM: Int = 4
    }
}
