/*
 * Shows a picked background image plus a grid of up to seven history images inside a frame.
 * setImages grows the button list through ensureButtons, which places each new button by hand and
 * resizes the layout, then tags each used button with its File and hides the rest. A click on a
 * history button makes its file the picked image, stored as the pick button's tag, and forwards
 * the file to the image listener. A click on the pick button only calls the pick listener.
 * onFinishInflate must run before setPickedImage or getPickedImage, since both read pickButton.
 */
package core.writer.activity.edit.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.b.c.t;

import core.common.util.ArrayUtils;
import core.common.util.callback.Callback;
import core.common.util.callback.CallbackUtils;
import core.writer.R;
import core.writer.util.Toaster;
import core.writer.util.image.ImageLoadCallback;
import core.writer.util.image.ImageLoader;
import core.writer.util.image.ImageLoaderHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageHistoryPickerLayout extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "ImageHistoryPickerLayout";

    /**
     * Read once when the class loads, so both sizes are fixed for the process and shared by every
     * instance.
     */
    private static final int itemSize = Toaster.get().getDimensionPixelSize(R.dimen.editActivity_stylePanel_imagePicker_item_size);
    private static final int itemMargin = Toaster.get().getDimensionPixelSize(R.dimen.editActivity_stylePanel_imagePicker_item_margin);

    private ImageButton pickButton;
    private List<ImageButton> imageButtons;
    private Callback<Void> onPickClickListener;
    private Callback<File> onImageClickListener;

    public ImageHistoryPickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageHistoryPickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pickButton = (ImageButton) findViewById(R.id.imageButton_frag_fun_style_image_history_pick);
        pickButton.setOnClickListener(this);
    }

    /**
     * Grows the button list to cover imgCount, capped at seven, and never shrinks it; surplus
     * buttons are hidden by setImages instead. The height comes from all direct children in rows
     * of four, capped at two rows. With 6 children, 6/4 = 1 plus 1 for the remainder gives 2 rows,
     * so 2 * itemSize; with 4 children it is 1 row.
     */
    private void ensureButtons(int imgCount) {
        if (imageButtons == null) {
            imageButtons = new ArrayList<>(7);
        }

        if (imageButtons.size() < imgCount) {
            int addFrom = imageButtons.size();
            int addTo = Math.min(imgCount, 7);
            for (int i = addFrom; i < addTo; i++) {
                // Indexes start at 1, so cell 0 of the grid is never used by a history button and
                // they fill cells 1 to 7.
                imageButtons.add(createButton(i + 1));
            }
        }

        int newHeight = (getChildCount() / 4 + (getChildCount() % 4 > 0 ? 1 : 0)) * itemSize;
        newHeight = Math.min(newHeight, 2 * itemSize);
        // Layout params are only reassigned when the height differs, since setting them requests a
        // new layout pass.
        if (getHeight() != newHeight) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = newHeight;
            setLayoutParams(lp);
        }
    }

    private ImageButton createButton(int index) {
        ImageButton imageButton = new ImageButton(getContext());
        imageButton.setBackgroundResource(R.drawable.sl_selected_stroke_green);
        LayoutParams lp = new LayoutParams(itemSize, itemSize);
        lp.leftMargin = itemMargin;
        if (Build.VERSION.SDK_INT >= 17) lp.setMarginStart(itemMargin);
        imageButton.setOnClickListener(this);
        addView(imageButton, lp);

        // 此时所有 ImageButton的尺寸一致，可以手动设置 X轴、Y轴坐标;
        //
        // index 为按钮的序号，每行 4 格，按行列计算坐标
        int xId = index % 4;
        int yId = index / 4;
        int cellSize = itemSize + itemMargin;
        // Worked example: index 5 gives column 1 and row 1, so the button sits at (cellSize,
        // cellSize); index 3 gives column 3 and row 0, so it sits at (3 * cellSize, 0).
        imageButton.setX(xId * cellSize);
        imageButton.setY(yId * cellSize);

        return imageButton;
    }

    public ImageHistoryPickerLayout setOnPickClickListener(Callback<Void> listener) {
        onPickClickListener = listener;
        return this;
    }

    public ImageHistoryPickerLayout setOnImageClickListener(Callback<File> listener) {
        onImageClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The pick button is checked first because its tag holds the picked image; the only other
        // views given this listener are history buttons, whose tag is their File.
        if (v == pickButton) {
            CallbackUtils.call(onPickClickListener);
            return;
        }

        File img = (File) v.getTag();
        setPickedImage(img);
        CallbackUtils.call(onImageClickListener, img);
    }

    public void setImages(File... imgs) {
        int size = ArrayUtils.length(imgs);
        List<File> imgList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            imgList.add(imgs[i]);
        }
        setImages(imgList);
    }

    public void setImages(List<File> imgs) {
        int size = ArrayUtils.size(imgs);
        // Buttons must exist before the loop, which walks every button rather than every file.
        // With 3 files and 7 buttons, buttons 0 to 2 get a file and 3 to 6 are untagged and
        // hidden; with 9 files only the first 7 are shown.
        ensureButtons(size);

        ImageLoader imageLoader = ImageLoaderHolder.get().getLoader();

        for (int i = 0, len = imageButtons.size(); i < len; i++) {
            ImageButton imageButton = imageButtons.get(i);
            if (i < size) {
                File img = imgs.get(i);
                imageButton.setTag(img);
                imageButton.setVisibility(VISIBLE);
                imageLoader.load(imageButton, img);
            } else {
                imageButton.setTag(null);
                imageButton.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * A null file resets the pick button to the add icon. Otherwise the tag is set first, whatever
     * the outcome of the load, and the look is set by the callback below.
     */
    public void setPickedImage(File img) {
        pickButton.setTag(img);
        if (img == null) {
            pickButton.setImageResource(R.drawable.md_ic_add_white);
            pickButton.setBackgroundResource(R.drawable.sl_stroke_green);
            return;
        }

        ImageLoaderHolder.get()
                .getLoader()
                .load(new ImageLoadCallback() {
                    @Override
                    public void a(Bitmap bitmap, t.d_2 from) {
                        pickButton.setImageResource(R.drawable.sl_stroke_green);
                        pickButton.setBackground(new BitmapDrawable(ImageHistoryPickerLayout.this.getContext().getResources(), bitmap));
                    }

                    @Override
                    public void a(Drawable placeHolderDrawable) {
                        super.a(placeHolderDrawable);
                        pickButton.setImageResource(R.drawable.md_ic_add_white);
                        pickButton.setBackgroundResource(R.drawable.sl_stroke_green);
                    }
                }, img);
    }

    public File getPickedImage() {
        return (File) pickButton.getTag();
    }

    /**
     * Keeps only visible buttons with a non-null tag, in button order, so slots hidden after a
     * shorter list was set are skipped.
     */
    public List<File> getImages() {
        int size = ArrayUtils.size(imageButtons);
        List<File> imgs = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            ImageButton imageButton = imageButtons.get(i);
            if (imageButton.getVisibility() != VISIBLE) continue;
            File img = (File) imageButton.getTag();
            if (img == null) continue;
            imgs.add(img);
        }

        return imgs;
    }

}
