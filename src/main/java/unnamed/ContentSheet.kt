package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat

/**
 * Dialog host for reusable rich text content previews.
 */
internal class ContentSheet : BaseDialogFragment3() {

  private val lazyContent = LazyFactory.createLazyWithMode(LazyThreadSafetyMode.NONE) {readContentArg(this)}

  override fun getLayoutRes(): Int = ResourceIds3.contentSheetLayout

  private val toolbar by bind<Toolbar>(ResourceIds11.toolbar, null)
  private val container by bind<FrameLayout>(ResourceIds11.container, null)

  private val content: TitledParcelable?
    get() = lazyContent.value

  /**
   * Applies the dialog options of the sheet.
   */
  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    style.applyNoTitle()
    style.setContentStyle(ResourceIds12.contentSheetStyle)
    style.setTheme(ThemeResIds.dialogTheme)
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    val sheetContent = content
    if (sheetContent == null) {
      dismiss()
      return
    }

    toolbar.setTitle(sheetContent.title)
    toolbar.setNavigationIcon(ResourceIds9.navigationIcon)
    toolbar.setNavigationOnClickListener {
        dismiss()
    }

    val linkText = LinkTextFragment()
    linkText.getRenderer().addRenderer(ArrangementWeights())
    linkText.attach(this)
    container.addView(linkText.getBinding().root)
    linkText.bindState(sheetContent)
  }

  companion object {
    
    fun newInstance(content: TitledParcelable): ContentSheet {
        val sheet = ContentSheet()
        val bundle = Bundle()
        bundle.putParcelable("content", content)
        sheet.setArguments(bundle)
        return sheet
    }

    /**
      * Retrieves the content object from the provided ContentSheet.
      *
      * @param sheet The ContentSheet instance from which the content object needs to be retrieved.
      * @return The content object, or null if not found.
    */
    private fun readContentArg(sheet: ContentSheet): TitledParcelable? {
        val arguments = sheet.getArguments()

        val content = if (arguments != null) BundleCompat.getParcelable(arguments, "content", TitledParcelable::class.java) else null
       return content
    }
    
  }
}
