/*
 * Adds image-specific parts to the base viewer: an extra click-handler item, an info row giving
 * the image's pixel dimensions, and content that fills the state layout with a center-cropped
 * ImageView loaded from the image file.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import core.kit.widget.state.StateLayout;

import java.util.List;

public final class ImageViewerFragment extends DefaultHandler3 {
   @Override
   public List<Item2> createItems() {
      List<Item2> items = super.createItems();
      items.add(new ImageFileClickHandler());
      return items;
   }

   @Override
   public List<OperationInfo> createOperationInfos() {
      List infos = super.createOperationInfos();
      BitmapFactory.Options options = BitmapBounds.COMPANION.fromFile(this.getImageFile()).getOptions();
      // The text comes from outWidth and outHeight of the options BitmapBounds reads from the
      // file; a 1920 by 1080 image shows "1920 x 1080".
      infos.add(new OperationInfo(StringIds.p4, options.outWidth + " x " + options.outHeight));
      return infos;
   }

   @Override
   public void createContent(StateLayout layout) {
      ImageView view = new ImageView(this.requireContext());
      layout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      FileCache.load$default(ServiceLocator2.INSTANCE.getConfigLazyValue().getLoader().fromFile(this.getImageFile()), view, null, 2, null);
   }
}
