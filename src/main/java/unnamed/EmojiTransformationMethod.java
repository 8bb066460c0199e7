package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * A {@link TransformationMethod} that applies its delegate first and then lets
 * {@link EmojiCompat} process the result once emoji loading has succeeded.
 */
public class EmojiTransformationMethod implements TransformationMethod {

    public final TransformationMethod delegate;

    /**
     * Create a new instance.
     *
     * @param transformationMethod Delegate applied before emoji processing, may be null
     */
    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        delegate = transformationMethod;
    }

    public TransformationMethod getDelegate() {
        return delegate;
    }

    @Override public CharSequence getTransformation(CharSequence source, View view) {
        if (view.isInEditMode()) {
            return source;
        }

        CharSequence transformedSource = delegate != null ? delegate.getTransformation(source, view)
                : source;
        if (transformedSource != null
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return EmojiCompat.get().process(transformedSource);
        }
        return transformedSource;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
            Rect previouslyFocusedRect) {
        if (delegate != null) {
            delegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
