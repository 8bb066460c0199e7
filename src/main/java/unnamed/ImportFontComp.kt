/*
 * Adds user-chosen font files to the app. A menu action goes through the view model's navigateTo
 * for FONT_ADD, whose callback opens a system content picker with request code 1.
 * handleActivityResult turns the returned URI into a DocumentFile and rejects names FontManager
 * already has and non-font extensions. showPreviewDialog then resolves the URI to a File and
 * builds a Typeface in a lifecycle-scoped task. Confirming the preview calls importFont, which
 * checks the name again before importFontFile loads the file; success refreshes Refreshable
 * components and sets RESULT_OK on the activity. onCreate registers the fragment with the
 * activity's menu and result dispatchers, which feed its menu and result callbacks.
 */
package unnamed

import core.kit.CoreApp
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.documentfile.provider.DocumentFile
import core.writer.util.file.FileType
import java.io.File

class ImportFontComp : BaseFragment3(), ActivityResultListener, MenuCallbacks {

    private fun showPreview(fragment: ImportFontComp, document: DocumentFile, pair: kotlin.Pair<File, Typeface>) {
        val dialog = TypefaceDialog()

        dialog.withTypeface(pair.second as Typeface) {
            importFont(document, fragment, pair, it)
        }.showInActivity(fragment.activity)
    }

    private fun onPreviewFailed(e: Throwable) {
        LocaleResourceCache.getCurrentResources().toast(StringIds.fontImportFailed, e)
    }

    private fun onImportFailed(e: Throwable) {
        LocaleResourceCache.getCurrentResources().toast(StringIds.fontImportFailed, e)
    }

    private fun launchFilePicker(fragment: ImportFontComp) {
        LocaleResourceCache.getCurrentResources().toast(StringIds.fontPickHint)

        val intent = Intent(Intent.ACTION_GET_CONTENT)

        // The picker accepts any MIME type; the extension check in handleActivityResult does the
        // font filtering.
        intent.type = "*/*"

        // Request code 1 is handled in handleActivityResult
        fragment.startActivityForResult(intent, 1)
    }

    private fun onImportSucceeded(fragment: ImportFontComp, loaded: LoadedFile) {
        LocaleResourceCache.getCurrentResources().toast(StringIds.fontImported)

        fragment.events().forEachComponent(Refreshable::class.java) {
            onRefreshEvent(it)
        }

        // Only a successful import sets RESULT_OK on the host activity.
        fragment.activity?.setResult(Activity.RESULT_OK)
    }

    private fun onRefreshEvent(target: Refreshable) {
        target.refresh()
    }

    private fun importFont(document: DocumentFile, fragment: ImportFontComp, pair: kotlin.Pair<File, Typeface>, typeface: Typeface) {
        val name = document.name

        // A document without a name is refused, since the name is what FontManager checks for
        // duplicates and what FileLoader receives.
        if (name.isNullOrEmpty()) {
            LocaleResourceCache.getCurrentResources().toast(StringIds.fontNameMissing)

            return
        }

        // Checked again at confirmation time, not only when the file was picked.
        if (FontManager.hasFontFile(name)) {
            LocaleResourceCache.getCurrentResources().toast(StringIds.fontExists)

            return
        }

        fragment.importFontFile(document, pair.first as File)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == 1) {
            // Returns true only for an existing name (with its own toast) or a font extension
            // (preview started); any other outcome for code 1, including a cancelled pick, toasts
            // the failure and returns false, and other request codes return false silently.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data

                val document = uri?.let {
                    DocumentFile.fromSingleUri(CoreApp.instance, it)
                }

                val name = document?.name

                if (!name.isNullOrEmpty() && FontManager.hasFontFile(name)) {
                    LocaleResourceCache.getCurrentResources().toast(StringIds.fontExists)

                    return true
                }

                val extension = document?.name?.let {
                    FileUtils2.getExtension(it)
                }

                if (extension != null && FileType.FONT.matches(extension)) {
                    showPreviewDialog(document!!)

                    return true
                }
            }

            LocaleResourceCache.getCurrentResources().toast(StringIds.fontImportFailed)
        }

        return false
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds11.actionAddFont) {
            ViewModels.obtainViewModel(this).navigateTo(
                FeatureKey.FONT_ADD
            ) {
                launchFilePicker(this)
            }

            return true
        }

        return false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Both registrations are needed for menu callbacks and the picker result to reach this
        // fragment.
        requireBaseActivity().getMenuDispatcher().addWithTimestamp(this, null)
        requireBaseActivity().getResultDispatcher().register(this, null)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater): Boolean {
        inflater.inflate(MenuIds.importFont, menu)

        return true
    }

    fun importFontFile(document: DocumentFile, file: File) {
        file.let {
            FlowBuilder.createTask(FileLoader().
                simplify(FileLoader.FileLoadParams(it, document.name)),
            LifecycleScopes.getLifecycleScope(this))
        }.onSuccess {
            onImportSucceeded(this, it as LoadedFile)
        }.onError(
            this::onPreviewFailed
        ).start()
    }

    fun showPreviewDialog(document: DocumentFile) {
        FlowBuilder.createTask(UriToFileTask().
            simplify(document.uri).
            map {
                // Creating the typeface inside the task means any exception from resolving the
                // file or from Typeface.createFromFile reaches the error callback instead of the
                // preview.
                kotlin.Pair(it, Typeface.createFromFile(it))
            },
                LifecycleScopes.getLifecycleScope(this)
            ).onSuccess {
                showPreview(this, document, it as kotlin.Pair<File, Typeface>)
            }.onError(
                this::onImportFailed
            ).start()
    }
}
