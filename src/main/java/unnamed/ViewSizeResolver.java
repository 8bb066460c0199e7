/*
 * Works out a view's width and height in pixels from its layout params, current size and padding,
 * and waits for a pre-draw pass when neither gives a positive value. run delegates to awaitSize,
 * which returns at once if getSize yields both dimensions. Otherwise it suspends and registers an
 * OnPreDrawListener that resumes the coroutine once getSize succeeds. The listener is removed on
 * success or on cancellation. Implementations supply getView and can turn off padding subtraction
 * through getIncludePadding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnPreDrawListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function1;

/**
 * A class that can resolve the size of [view].
 */
public interface ViewSizeResolver<T extends View>
    extends Runner {

  static Size getPreDrawSize(
      ViewSizeResolver resolver) {
    return resolver.getSize();
  }

  static void removePreDrawListener(
      ViewSizeResolver resolver,
      ViewTreeObserver observer,
      OnPreDrawListener preDrawListener
  ) {
    resolver.removeOnPreDraw(observer, preDrawListener);
  }

  default boolean getIncludePadding() {
    return true;
  }


  /**
   * Returns null if either dimension is unknown; the height is not computed when the width is
   * missing.
   */
  default Size getSize() {
    Dimension widthDimen = getWidth();
    if (widthDimen == null) {
      return null;
    }

    Dimension heightDimen = getHeight();
    if (heightDimen == null) {
      return null;
    }

    return new Size(widthDimen, heightDimen);
  }

  default void removeOnPreDraw(ViewTreeObserver observer, OnPreDrawListener preDrawListener) {
    // A ViewTreeObserver that is no longer alive throws on other calls, so the view's current
    // observer is used instead.
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(preDrawListener);
    } else {
      getView().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }
  }

  @Override
  default Object run(Continuation<? super Size> continuation) {
    return awaitSize(this, continuation);
  }

  default Dimension calculateDimension(int layoutParamSize, int viewSize, int paddingSize) {
    if (layoutParamSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
      return Dimension.Undefined.INSTANCE;
    }

    // Subtract the padding size from the target dimension.
    int targetSize = layoutParamSize - paddingSize;
    // Width 200 with padding 16 and 16 gives 168. MATCH_PARENT (-1) always goes negative here and
    // falls through to the view's current size.
    if (targetSize > 0) {
      return Dimension.Pixels.of(IntValueMapper.mapValue(targetSize));
    }

    // Base the target size on the view's current size.
    int currentSize = viewSize - paddingSize;
    if (currentSize > 0) {
      return Dimension.Pixels.of(IntValueMapper.mapValue(currentSize));
    }

    // Null while the view has no positive size, for example a MATCH_PARENT view still at width 0;
    // getSize then returns null and awaitSize waits.
    return null;
  }

  default Dimension getWidth() {
    ViewGroup.LayoutParams layoutParams = this.getView().getLayoutParams();
    // Missing layout params count as -1, the MATCH_PARENT value, so only the view's current width
    // is used.
    int widthLp = layoutParams != null ? layoutParams.width : -1;
    return this.calculateDimension(widthLp, this.getView().getWidth(),
        this.getIncludePadding() ? this.getView().getPaddingLeft() + this.getView().getPaddingRight() : 0);
  }

  default Dimension getHeight() {
    ViewGroup.LayoutParams layoutParams = this.getView().getLayoutParams();
    int heightLp = layoutParams != null ? layoutParams.height : -1;
    return this.calculateDimension(heightLp, this.getView().getHeight(),
        this.getIncludePadding() ? this.getView().getPaddingTop() + this.getView().getPaddingBottom() : 0);
  }

  T getView();

  static <T extends View> Object awaitSize(
      final ViewSizeResolver<T> resolver,
      Continuation<? super Size> continuation
  ) {
    // Fast path: a size that is already known is returned without suspending.
    final Size size = getPreDrawSize(resolver);
    if (size != null) {
      return size;
    }

    CancellableContinuationImpl cont = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
    final CancellableContinuation continuation1 = cont;
    cont.initCancellability();

    final ViewTreeObserver observer = resolver.getView().getViewTreeObserver();

    final OnPreDrawListener preDrawListener = new OnPreDrawListener() {
      public boolean resumed;

      @Override
      public boolean onPreDraw() {
        Size size = getPreDrawSize(resolver);
        if (size != null) {
          removePreDrawListener(resolver, observer, this);
          // The resumed flag makes sure the continuation is resumed at most once, even if
          // onPreDraw fires again.
          if (!this.resumed) {
            this.resumed = true;
            continuation1.resumeWith(size);
          }
        }
        // Returning true lets the draw go ahead whether or not the size is known yet.
        return true;
      }
    };
    observer.addOnPreDrawListener(preDrawListener);
    // A cancelled wait removes the listener so that it does not stay on the observer.
    cont.invokeOnCancellation(new Function1() {
      public final void onCancel(Throwable throwable) {
        removePreDrawListener(resolver, observer, preDrawListener);
      }

      @Override
      public Object invoke(Object value) {
        onCancel((Throwable) value);
        return Unit.INSTANCE;
      }
    });
    // getResult gives COROUTINE_SUSPENDED while the coroutine is still waiting, or the size if the
    // listener has already resumed it.
    Object result = cont.getResult();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      ContinuationKt.checkNotNullSuspend(continuation);
    }

    return result;
  }


}
