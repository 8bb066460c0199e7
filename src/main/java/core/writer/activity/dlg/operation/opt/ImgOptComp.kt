/*
 * Option panel for an image. It adds the pixel dimensions to the file info, shows the image itself
 * as the preview instead of the empty-state text, and appends image actions after the file
 * actions.
 */
package core.writer.activity.dlg.operation.opt

import android.view.ViewGroup
import android.widget.ImageView
import core.writer.R
import core.writer.widget.state.StateLayout
import e7.BitmapUtils
import j8.InfoItem
import j8.ItemAction
import k8.ImgMainAction
import k8.ImgMoreAction
import uc.ImageLoaders
import uc.load
import java.io.File

class ImgOptComp : FileOptComp() {
    override fun createInfoItems(): MutableList<InfoItem> {
        val list = super.createInfoItems()
        // outWidth and outHeight of the decoded result form the value, for example "1920 x 1080".
        val size = BitmapUtils.decodeBounds(file)
        list += InfoItem(
            R.string.img_size,
            "${size.outWidth} x ${size.outHeight}"
        )
        return list
    }

    /**
     * Does not call super, so no empty layout is set. The image fills the whole state layout and
     * is cropped to keep its aspect ratio.
     */
    override fun populateState(stateLayout: StateLayout) {
        val imageView = ImageView(requireActivity())
        stateLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        ImageLoaders.get().load(file)
            .into(imageView)
    }

    override fun createOptions(): MutableList<ItemAction<File>> {
        val list = super.createOptions()
        list += ImgMainAction()
        list += ImgMoreAction()
        return list
    }
}
