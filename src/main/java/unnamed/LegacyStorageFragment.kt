/*
 * Shows a red warning screen for a legacy storage home path and lets the user either pick a folder
 * under public storage to migrate to, or skip. onPostCreate resolves the legacy path from saved
 * state or stored config, and skips at once when there is none. createView binds the texts, the
 * path and the click handlers. Choosing a folder goes through the storage permission (request code
 * 3, checked again in onActivityResult), a folder picker and migrateToAppStorage, which validates
 * the folder, persists it and resolves the root directory again. Both a successful migration and a
 * skip clear shouldAskMigration and navigate to MainContentController.
 */
package unnamed

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import core.writer.R
import java.io.File

/**
 * 旧存储目录迁移入口。
 *
 * 让用户选择新的存储目录，或跳过迁移。
 */
internal class LegacyStorageFragment : ViewHolderBase() {

    /**
     * Set in onPostCreate before attach, then read by bindContent and written to the bundle by
     * onRestoreState; because it is lateinit, reading it before it is set throws.
     */
    private lateinit var legacyHomePath: String
    private var binding: ItemBinding? = null

    override fun createView(parent: ViewGroup): View {
        val view = ItemBinding.inflate(activity.layoutInflater, parent, false)
        bindContent(view)
        binding = view
        return view.root
    }

    override fun onRestoreState(bundle: Bundle) {
        super.onRestoreState(bundle)
        // Writes the current path under ARG_LEGACY_PATH, the key onPostCreate reads back.
        saveLegacyPath(bundle, legacyHomePath)
    }

    private fun migrateToAppStorage(targetDir: File): Boolean {
        var publicRoot = Environment.getExternalStorageDirectory().normalize().path
        // The trailing separator stops a sibling such as /storage/emulated/01 from matching the
        // root /storage/emulated/0. It also means the root folder itself fails the prefix check,
        // since it lacks the separator.
        if (!publicRoot.endsWith(File.separator)) {
            publicRoot += File.separator
        }
        val targetPath = targetDir.normalize().path

        // 只允许公共存储根目录下、且不在 Android 目录中的路径
        if (!targetPath.startsWith(publicRoot)) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.err_path_not_readable)
            return false
        }

        val relativePath = targetPath.removePrefix(publicRoot)
        // Example: with root /storage/emulated/0/, Books passes while Android/data is refused; any
        // relative path that begins with Android is refused.
        if (relativePath.startsWith("Android")) {
            ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.err_path_not_readable)
            return false
        }

        // A null canonical path returns false without a toast.
        val migratedPath = FileUtils.getCanonicalPathOf(targetDir) ?: return false
        // Order is persist (and stop asking), then resolve the working folder again, then tell the
        // user.
        MmkvConfigStore.getPublicValue().homePath = migratedPath
        MmkvConfigStore.getPublicValue().shouldAskMigration = false
        AppDirectories.INSTANCE.resolveRootDir()
        ResourceToaster.showToast(LocaleResourceCache.getCurrentResources(), R.string.storage_migrated)
        return true
    }

    private fun openMigrationScreen() {
        navigate(MainContentController::class.java, null, false)
    }

    private fun bindContent(binding: ItemBinding) {
        binding.imageView.setImageResource(R.drawable.ic_alert)
        binding.imageView.imageTintList = ColorStateList.valueOf(Color.RED)
        binding.titleView.typeface = Typeface.DEFAULT_BOLD
        binding.titleView.setTextColor(Color.RED)
        binding.titleView.setText(R.string.legacy_storage_title)

        binding.innerBinding.firstText.setText(R.string.legacy_storage_message)

        binding.innerBinding.secondText.setText(R.string.legacy_storage_choose)

        binding.innerBinding.secondButton.setText(R.string.legacy_storage_skip)

        binding.innerBinding.container.setOnClickListener { requestStorageAccess() }

        binding.innerBinding.secondButton.setOnClickListener { skipLegacyMigration() }

        val homePath = legacyHomePath
        val detailBinding = ScrollTextBinding.inflate(activity.layoutInflater, binding.root, false)
        PaddedTextKt.addPaddedView(binding, detailBinding.root)

        detailBinding.firstText.setText(R.string.public_storage_hint)


        detailBinding.secondText.setTextColor(Color.RED)
        detailBinding.secondText.text = homePath
    }

    private fun requestStorageAccess() {
        val permission = VersionBridge.instance.impl
        // Request code 3 must match the check in onActivityResult, which reopens the picker once
        // permission has been granted.
        if (permission.isGranted()) {
            pickFile { openMigrationScreen() }
        } else {
            permission.requestPermission(activity, 3, null)
        }
    }

    private fun skipLegacyMigration() {
        // Records the skip so the step is not asked again, then leaves by the same route as a
        // finished migration.
        MmkvConfigStore.getPublicValue().shouldAskMigration = false
        openMigrationScreen()
    }

    private fun moveIfAllowed(targetDir: File, then: (File) -> Unit): Boolean {
        val ok = migrateToAppStorage(targetDir)
        if (ok) {
            then(targetDir)
        }
        return ok
    }

    /**
     * The picker's filter runs the migration for the chosen folder. The callback, which here
     * ignores the folder and navigates on, fires only when the migration succeeded.
     */
    private fun pickFile(callback: (File) -> Unit) =
        FolderPickerDialog().withFilter { moveIfAllowed(it, callback) }.showInActivity(activity)

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val restoredPath = savedInstanceState?.getString(ARG_LEGACY_PATH).orEmpty()
        // An empty or missing saved path falls back to the stored homePath. When that is also
        // empty, the screen skips migration and returns before attach.
        legacyHomePath = restoredPath.ifEmpty {
            val publicStorage = MmkvConfigStore.getPublicValue().homePath
            if (publicStorage.isNullOrEmpty()) {
                skipLegacyMigration()
                return
            }
            publicStorage
        }
        attach()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && VersionBridge.instance.impl
                .isGranted()
        ) {
            pickFile { openMigrationScreen() }
        }
    }

    override fun onExit() {
        super.onExit()
        // Drops the view binding so it is not held past exit.
        binding = null
    }

    companion object {
        const val ARG_LEGACY_PATH = "err_path"

        fun saveLegacyPath(bundle: Bundle, path: String) {
            bundle.putString(ARG_LEGACY_PATH, path)
        }
    }
}
