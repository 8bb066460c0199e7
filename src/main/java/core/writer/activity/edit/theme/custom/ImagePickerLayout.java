/*
 * Shows a grid of image thumbnails and reports the path of the one tapped. setImages grows a
 * lazily built list of at most 6 buttons, stores each path in a button's tag, loads the image into
 * that button through the shared ImageLoader, and hides the unused buttons with a null tag.
 * getImages reads the visible tags back in order, and moveImageToFront reorders through that list.
 * onClick hands the tapped button's tag to onImagePick.
 */
package core.writer.activity.edit.theme.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseLayout;
import unnamed.Callback;
import unnamed.CollectionAdds;
import unnamed.CollectionIndexes;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageLoader;
import unnamed.ImageLoaders;
import unnamed.ImageRequests;
import unnamed.Lazies;
import unnamed.LazyValue;
import unnamed.MathUtils;
import kotlin.Unit;
import unnamed.ThreadSafetyMode;

public final class ImagePickerLayout extends BaseLayout implements View.OnClickListener {
  public final static ImagePickerLayout.Companion Companion = new ImagePickerLayout.Companion(null);
  /**
   * Buttons in creation order; this class only adds to the list, so hidden buttons are reused by
   * later setImages calls.
   */
  public final LazyValue buttons;
  /**
   * Optional listener; onClick does nothing while it is null.
   */
  public Callback<? super String, Unit> onImagePick;

  public static final List buttons_delegate$lambda$0() {
    return new ArrayList();
  }

  public ImagePickerLayout(Context context, AttributeSet attrs, int defStyleRes) {
    super(context, attrs, defStyleRes);
    this.buttons = Lazies.create(ThreadSafetyMode.NONE, ImagePickerLayout::buttons_delegate$lambda$0);
  }

  public ImagePickerLayout(Context context, AttributeSet attrs, int defStyleRes, int defaultsMask,
      DefaultConstructorMarker marker) {
    // Kotlin default-argument bridge: mask bit 2 replaces attrs with null, and bit 4 replaces
    // defStyleRes with 0.
    this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleRes);
  }

  public ImagePickerLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  private final List<ImageButton> getButtons() {
    return (List)this.buttons.getValue();
  }

  private final ImageButton createButton() {
    ImageButton button = new ImageButton(this.getContext());
    // With no background and no padding, the loaded image fills the whole cell, cropped to center.
    button.setBackground(null);
    button.setPadding(0, 0, 0, 0);
    button.setScaleType(ImageView.ScaleType.CENTER_CROP);
    button.setOnClickListener(this);
    this.addView(button);
    return button;
  }

  // Adds buttons up to the requested count, never more than 6.
  private final void ensureButtons(int count) {
    if (this.getButtons().size() < count) {
      // For example, asking for 8 buttons when 2 exist adds 4, reaching the cap of 6.
      for(int index = this.getButtons().size(); index < count && index < 6; ++index) {
        this.getButtons().add(this.createButton());
      }
    }

  }

  public final List<String> getImages() {
    List<String> images = new ArrayList<>(this.getButtons().size());
    Iterator<ImageButton> iterator = this.getButtons().iterator();

    while(iterator.hasNext()) {
      ImageButton button = iterator.next();
      if (button.getVisibility() == View.VISIBLE) {
        Object tag = button.getTag();
        // Tags of visible buttons are the paths set by setImages. Returns a new list in button
        // order.
        images.add((String)tag);
      }
    }

    return images;
  }

  public final Callback<String, Unit> getOnImagePick() {
    return (Callback<String, Unit>)this.onImagePick;
  }

  public final void setOnImagePick(Callback<? super String, Unit> onImagePick) {
    this.onImagePick = onImagePick;
  }

  public final void setImages(List<String> imagePaths) {
    int iCount = imagePaths.size();
    // Paths past the sixth get no button and are dropped by the loop below.
    this.ensureButtons(iCount);
    ImageLoader loader = ImageLoaders.INSTANCE.getLoader();
    int index = 0;
    Iterator<ImageButton> iterator = this.getButtons().iterator();

    while(iterator.hasNext()) {
      ImageButton button = iterator.next();
      if (index < 0) {
        CollectionIndexes.throwIndexOverflow();
      }

      if (index < iCount) {
        String path = imagePaths.get(index);
        // The tag keeps the path, so onClick and getImages can read it back from the view.
        button.setTag(path);
        button.setVisibility(View.VISIBLE);
        ImageRequests.into(loader.load(path), button, null, 2, null);
      } else {
        // A hidden button carries no path, so getImages skips it and a stale tag never leaks out.
        button.setTag(null);
        button.setVisibility(View.INVISIBLE);
      }

      ++index;
    }

  }

  public final void setImages(String... imagePaths) {
    // The varargs overload copies the paths into a list and delegates to the list version.
    List<String> list = new ArrayList<>(imagePaths.length);
    CollectionAdds.addAll(list, imagePaths);
    this.setImages(list);
  }

  // Lays the buttons out as square cells, 6 per row.
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // For example, a width of 600 px gives 100 px cells. With at most 6 buttons, all of them sit
    // in row 0.
    int bLength = MathUtils.roundToInt((float)(right - left) / 6.0F);
    int i = 0;

    for(int childCount = this.getChildCount(); i < childCount; ++i) {
      View btn = this.getChildAt(i);
      int col = i % 6;
      int row = i / 6;
      int l = col * bLength;
      int t = row * bLength;
      int r = l + bLength;
      int bot = t + bLength;
      btn.layout(l, t, r, bot);
    }

  }

  @Override
  public void onClick(View v) {
    Object tag = v.getTag();
    // The tag is the path stored by setImages for this button.
    String path = (String)tag;
    Callback<? super String, Unit> listener = this.onImagePick;
    if (listener != null) {
      listener.invoke(path);
    }

  }

  // Moves the image to the first slot, dropping its earlier occurrence.
  public final void moveImageToFront(String imagePath) {
    List<String> images = this.getImages();
    // indexOf compares with equals, so an equal path string matches the existing entry.
    int index = images.indexOf(imagePath);
    if (index >= 0) {
      images.remove(index);
    }

    // For example, [a, b, c] with c gives [c, a, b]. A new path added while 6 are visible pushes
    // the sixth one out.
    images.add(0, imagePath);
    this.setImages(images);
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
