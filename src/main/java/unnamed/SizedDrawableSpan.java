/*
 * Image span whose drawable is created lazily by the subclass and sized from one width fixed when
 * the class loads, 60 percent of the real screen width. The first getDrawable call runs
 * newDrawable and gives it square bounds of that size. setDrawableBounds can later resize the
 * drawable to keep a source aspect ratio while holding the same height.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SizedDrawableSpan<T extends Drawable> extends DynamicDrawableSpan {
    /**
     * Shared by every instance and read only once, when the class loads.
     */
    public static final int drawableSize;
    public static final SizedDrawableSpan.Companion defaultInstance = new SizedDrawableSpan.Companion((DefaultConstructorMarker) null);
    public final int size;
    public final kotlin.Lazy lazyDrawable$delegate;

    public abstract T newDrawable();

    public int getSize() {
        return this.size;
    }

    public Drawable getDrawable() {
        return this.getCachedDrawable();
    }

    public final T getCachedDrawable() {
        kotlin.Lazy delegate = this.lazyDrawable$delegate;
        Object value = delegate.getValue();
        return (T)value;
    }

    public final void setDrawableBounds(int originWidth, int originHeight) {
        // The height stays at size and the width follows the source ratio: size 648 with a 200x100
        // source gives bounds of 1296x648.
        float scale = getSize() / (float) originHeight;
        this.getCachedDrawable().setBounds(0, 0, (int) ((float) originWidth * scale), getSize());
    }

    public SizedDrawableSpan() {
        // 1 is DynamicDrawableSpan.ALIGN_BASELINE.
        super(1);
        this.size = drawableSize;
        Function0 initializerBlock = () -> SizedDrawableSpan.createDrawable(this);

        // NONE does no locking, so the first access is not guarded against other threads.
        this.lazyDrawable$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializerBlock);
    }

    public static Drawable createDrawable(SizedDrawableSpan this$0) {
        Drawable drawable = this$0.newDrawable();
        // The square bounds apply until setDrawableBounds replaces them.
        drawable.setBounds(0, 0, this$0.getSize(), this$0.getSize());
        return drawable;
    }


    static {
        // Uses 60% of the screen width in pixels, so 1080 becomes 648.
        drawableSize = (int) ((float) DisplayProperties.Companion.getOrCreate().getWidthRealPixels() * 0.6f);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }
    }
}
