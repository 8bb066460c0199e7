/*
 * File dialog page for an image file. It adds an image item and an export action, reports the
 * image's pixel size, and shows the image filling the state layout.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import core.kit.widget.state.StateLayout;

import java.util.List;

public final class ImagePreviewPage extends FileDialogPage {
    @Override
    public List<Item2> createItems() {
        List<Item2> items = super.createItems();
        (items).add(new ImageFileItem());
        (items).add(new ExportFileAction());
        return items;
    }

    @Override
    public List<OperationInfo> createInfos() {
        List<OperationInfo> items = super.createInfos();
        // The size row is built as width, " x ", height, for example 1920 x 1080.
        BitmapFactory.Options options = BitmapBounds.Companion.of(this.getDirectory()).getOptions();
        (items).add(new OperationInfo(ResourceIds10.imageSizeLabel,
                options.outWidth + " x " + options.outHeight));
        return items;
    }

    @Override
    public void fillState(StateLayout ll) {
        ImageView imageView = new ImageView(this.getContext());
        ll.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // CENTER_CROP fills the whole view and crops whichever side overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapRequest.load$default(ServiceLocator.INSTANCE.getLoader().createSource(this.getDirectory()),
                imageView, null, 2, null);
    }
}
