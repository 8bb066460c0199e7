package unnamed

import core.kit.CoreApp
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import java.io.File

class ImportFontComp : BaseFragment3(), ActivityResultHandler2, MenuCallbacks {

    /**
     * The File is kept beside the Typeface because the import step needs the copied file, not only
     * the font.
     */
    private fun showPreview(fragment: ImportFontComp, document: UriFile, pair: kotlin.Pair<File, Typeface>) {
        val dialog = TypefaceDialog()

        // The import runs only after the user confirms in the preview dialog.
        dialog.withTypeface(pair.second as Typeface) {
            importFont(document, fragment, pair, it)
        }.show(fragment.activity)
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

        intent.type = "*/*"

        // Request code 1 is handled in handleActivityResult
        fragment.startActivityForResult(intent, 1)
    }

    private fun onImportSucceeded(fragment: ImportFontComp, loaded: LoadedFile) {
        LocaleResourceCache.getCurrentResources().toast(StringIds.fontImported)

        fragment.events().dispatch(Refreshable::class.java) {
            onRefreshEvent(it)
        }

        fragment.activity?.setResult(Activity.RESULT_OK)
    }

    private fun onRefreshEvent(target: Refreshable) {
        target.refresh()
    }

    /**
     * The name is checked again because another import may have added the same font while the
     * preview was open.
     */
    private fun importFont(document: UriFile, fragment: ImportFontComp, pair: kotlin.Pair<File, Typeface>, typeface: Typeface) {
        val name = document.name

        if (name.isNullOrEmpty()) {
            LocaleResourceCache.getCurrentResources().toast(StringIds.fontNameMissing)

            return
        }

        if (FontManager.hasFontFile(name)) {
            LocaleResourceCache.getCurrentResources().toast(StringIds.fontExists)

            return
        }

        // An empty or missing name stops here, since the name is the key for the existing-font
        // check.
        fragment.importFontFile(document, pair.first as File)
    }

    /**
     * Request code 1 matches the picker launched in launchFilePicker.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val uri = data.data

                val document = uri?.let {
                    UriFile.fromUri(CoreApp.instance, it)
                }

                val name = document?.name

                // A duplicate name is rejected before the file is copied and previewed.
                if (!name.isNullOrEmpty() && FontManager.hasFontFile(name)) {
                    LocaleResourceCache.getCurrentResources().toast(StringIds.fontExists)

                    return true
                }

                val extension = document?.name?.let {
                    it.fileExtension()
                }

                // Files whose extension is not a font type fall through to the failure toast.
                if (extension != null && ArchiveType.FONT.matches(extension)) {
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
            // The picker opens only through the FONT_ADD action, so it is gated like other feature
            // actions.
            ViewModels.obtainViewModel(this).runAction(
                FeatureAction.FONT_ADD
            ) {
                launchFilePicker(this)
            }

            return true
        }

        return false
    }

    override fun onInit(bundle: Bundle?) {
        super.onInit(bundle)

        // Both registrations are needed: one feeds onCreateMenu and onMenuItemSelected, the other
        // handleActivityResult.
        hostActivity().menuDispatcher.register(this)
        hostActivity().resultDispatcher.register(this)
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater): Boolean {
        hostActivity().menuInflater.inflate(MenuIds.importFont, menu)

        return true
    }

    fun importFontFile(document: UriFile, file: File) {
        file.let {
            FileLoader().
                simplify(FileLoader.FileLoadParams(it, document.name))

        }.collectIn(
            LifecycleScopes.getLifecycleScope(this)
        ).onSuccess {
            onImportSucceeded(this, it as LoadedFile)
        }.onError(
            this::onPreviewFailed
        ).start()
    }

    fun showPreviewDialog(document: UriFile) {
        // The Uri is copied to a File first, because Typeface.createFromFile needs a path. A file
        // that is not a valid font fails here, before any dialog is shown.
        UriToFileTask().
            simplify(document.uri).
            map {
                kotlin.Pair(it, Typeface.createFromFile(it))
            }.collectIn(
                LifecycleScopes.getLifecycleScope(this)
            ).onSuccess {
                showPreview(this, document, it as kotlin.Pair<File, Typeface>)
            }.onError(
                this::onImportFailed
            ).start()
    }
}
