/*
 * An abstract base for transformers that change a View according to a float value. The nested stub
 * adds an applyTransform overload taking two extra doubles.
 */
package unnamed;

import android.view.View;

public abstract class ViewTransformer2 extends TransformerBase {
    public abstract void transform(View view, float f);

    public static abstract class ViewTransformerStub extends ViewTransformer2 {
        public void applyTransform(View view, float f, double d, double d1) {
            throw null;
        }
    }

}
