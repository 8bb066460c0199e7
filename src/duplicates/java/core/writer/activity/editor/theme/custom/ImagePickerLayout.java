/*
 * Shows up to six image thumbnails in a grid of square cells, six per row, and reports the tapped
 * image's path to a listener. setImages creates buttons as needed, stores each path as the
 * button's tag and loads the image from the shared file cache, hiding unused buttons. getImages
 * reads the paths back from visible buttons' tags, which promoteImage uses to move a path to the
 * front and redraw. onClick passes the tag of the tapped button to the listener.
 */
package core.writer.activity.editor.theme.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import core.kit.widget.ratio.RatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FileCache;
import unnamed.ImageLoaders;
import unnamed.ImageRequest;
import unnamed.Initializer;
import unnamed.Lazy;
import unnamed.LazyFactory;
import kotlin.LazyThreadSafetyMode;
import unnamed.Lists;
import unnamed.MathUtils;
import unnamed.MutableCollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImagePickerLayout extends RatioFrameLayout implements View.OnClickListener {
    /**
     * Button list created lazily without synchronization; its order is the child order used for
     * layout.
     */
    public final Lazy buttons;
    /**
     * Receives the tapped button's path; if null, taps are ignored.
     */
    public Function1<? super String, Unit> imagePickListener;

    public static final Companion Companion = new Companion(null);

    private final List<ImageButton> getButtons() {
        return (List<ImageButton>) this.buttons.getValue();
    }

    private final ImageButton createButton() {
        ImageButton resultView = new ImageButton(getContext());
        // Cleared background and padding let the loaded image fill the whole cell, cropped to its
        // center.
        resultView.setBackground(null);
        resultView.setPadding(0, 0, 0, 0);
        resultView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        resultView.setOnClickListener(this);
        addView(resultView);
        return resultView;
    }

    /**
     * Paths beyond the six-button cap are not shown; hidden buttons get a null tag so a stale path
     * is never reported.
     */
    public final void setImages(List<String> list) {
        int count = list.size();
        ensureButtonCount(count);
        FileCache fc = ImageLoaders.INSTANCE.getFileCache();

        int index = 0;
        for (ImageButton button : getButtons()) {
            int current = index++;
            if (current < 0) Lists.throwIndexOverflow();

            if (current < count) {
                String path = list.get(current);
                button.setTag(path);
                button.setVisibility(View.VISIBLE);
                // Loads the cached file for this path into the button, leaving the request's
                // optional second argument at its default.
                ImageRequest.load$default(fc.get(path), button, null, 2, null);
            } else {
                button.setTag(null);
                button.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final Function1<String, Unit> getOnImagePick() {
        return (Function1<String, Unit>) this.imagePickListener;
    }

    public final void setOnImagePick(Function1<? super String, Unit> value) {
        this.imagePickListener = value;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();

        String path = (String) tag;
        Function1<? super String, Unit> onPick = this.imagePickListener;
        if (onPick != null) onPick.invoke(path);
    }

    /**
     * Varargs form copies the array into a list and delegates to the list version.
     */
    public final void setImages(String... images) {
        List<String> m = new ArrayList<>(images.length);
        MutableCollectionsKt.addAllArray(m, images);
        setImages(m);
    }

    // Children are laid out as square cells, six per row.
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Unlike the color grid, super.onLayout is not called; every child is placed here.
        // Example: width 360 gives cellSize 60, so child 4 spans 240..300 horizontally in row 0.
        final int span = 6;
        int width = right - left;
        int cellSize = MathUtils.roundFloat(width / (float) span);

        for (int i = 0, max = getChildCount(); i < max; ++i) {
            View child = getChildAt(i);
            int toLeft = i % span * cellSize;
            int toTop = i / span * cellSize;
            int toRight = toLeft + cellSize;
            int toBottom = toTop + cellSize;
            child.layout(toLeft, toTop, toRight, toBottom);
        }
    }

    /**
     * Reads paths from tags of visible buttons only, so its length equals the last list given to
     * setImages, capped at 6.
     */
    public final List<String> getImages() {
        List<ImageButton> buttonList = this.getButtons();
        List<String> images = new ArrayList<>(buttonList.size());

        for (ImageButton it : buttonList) {
            if (it.getVisibility() == View.VISIBLE) {
                Object tag = it.getTag();
                images.add((String) tag);
            }
        }

        return images;
    }

    /**
     * Matches by equals through indexOf; an absent path is inserted at the front, and with six
     * already shown the last one falls off when setImages applies the cap.
     */
    public final void promoteImage(String ePath) {
        List<String> mutableImages = getImages();

        Integer extracted = mutableImages.indexOf(ePath);
        if (extracted < 0) extracted = null;

        if (extracted != null) {
            mutableImages.remove(extracted.intValue());
        }

        mutableImages.add(0, ePath);
        this.setImages(mutableImages);
    }

    /**
     * Grows the button list toward count but never past six buttons, and never shrinks it.
     */
    private final void ensureButtonCount(int count) {
        if (this.getButtons().size() >= count || this.getButtons().size() >= 6) return;

        int i = this.getButtons().size();

        for (; i < count; ++i) {
            if (i >= 6) break;

            List<ImageButton> buttonList = getButtons();
            ImageButton button = createButton();
            buttonList.add(button);
        }
    }

    public static List newArrayList() {
        return new ArrayList();
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public ImagePickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Initializer initializer = ImagePickerLayout::newArrayList;
        this.buttons = LazyFactory.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public ImagePickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Bit 2 of mask drops attrs and bit 4 forces defStyleAttr to 0.
     */
    public ImagePickerLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker constructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
