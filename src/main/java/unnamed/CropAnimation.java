/*
 * Animates a crop view from one state to another over 300 ms. Callers record the start and end
 * crop-window rectangles, the eight-value bounds arrays and the nine-value image matrices, then
 * start the animation. Each frame linearly interpolates all three and pushes the results into the
 * overlay and the image view. The animation keeps its final frame, and when it ends it clears
 * itself from the image view.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.canhub.cropper.CropOverlayView;

/**
 * Animation which handles the crop window move along with image matrix change.
 */
public final class CropAnimation extends Animation implements Animation.AnimationListener {
	public final ImageView imageView;
	public final CropOverlayView overlayView;

	/**
	 * These buffers are allocated once and overwritten in place by setStartValues and
	 * setEndValues. The matrix arrays hold the nine values produced by Matrix.getValues.
	 */
	public final float[] startCropPoints;
	public final float[] endCropPoints;
	public final RectF startRect;
	public final RectF endRect;
	public final float[] startMatrix;
	public final float[] endMatrix;

	public CropAnimation(ImageView imageView, CropOverlayView overlayView) {

		
		this.imageView = imageView;
		this.overlayView = overlayView;
      this.startCropPoints = new float[8];
		this.endCropPoints = new float[8];
		this.startRect = new RectF();
		this.endRect = new RectF();
		this.startMatrix = new float[9];
		this.endMatrix = new float[9];
		
		this.setDuration(300L);
		this.setFillAfter(true);
		this.setInterpolator(new AccelerateDecelerateInterpolator());
		this.setAnimationListener(this);
	}

	/**
	 * boundsPoints needs at least eight entries or arraycopy throws. The crop rectangle is read
	 * from the overlay at the moment of the call, so call this once the overlay shows the end
	 * state.
	 */
	public final void setEndValues(float[] boundsPoints, Matrix imageMatrix) {

		
		System.arraycopy(boundsPoints, 0, this.endCropPoints, 0, 8);
		this.endRect.set(this.overlayView.getCropWindowRect());
		imageMatrix.getValues(this.endMatrix);
	}

	
	public final void setStartValues(float[] boundsPoints, Matrix imageMatrix) {
		
		// reset() rewinds the animation so it can run again from its beginning after an earlier
		// run that kept its final frame.
		this.reset();
		System.arraycopy(boundsPoints, 0, this.startCropPoints, 0, 8);
		this.startRect.set(this.overlayView.getCropWindowRect());
		imageMatrix.getValues(this.startMatrix);
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {

		
		// Animate the four corners of the crop window
		RectF newRect = new RectF();
		// This is linear interpolation: with a start left of 0, an end left of 100 and
		// interpolatedTime 0.25, the frame's left is 0 + 100 × 0.25 = 25.
		newRect.left = startRect.left + (endRect.left - startRect.left) * interpolatedTime;
		newRect.top = startRect.top + (endRect.top - startRect.top) * interpolatedTime;
		newRect.right = startRect.right + (endRect.right - startRect.right) * interpolatedTime;
		newRect.bottom = startRect.bottom + (endRect.bottom - startRect.bottom) * interpolatedTime;

		float[] newPoints = new float[8];
		for (int i = 0; i < 8; i++) {
			newPoints[i] = startCropPoints[i] + (endCropPoints[i] - startCropPoints[i]) * interpolatedTime;
		}
		CropOverlayView overlayView = this.overlayView;
		overlayView.setCropWindowRect(newRect);
		// The bounds are applied against the image view's current width and height, read fresh on
		// every frame.
		overlayView.setBounds(newPoints, this.imageView.getWidth(), this.imageView.getHeight());
		overlayView.invalidate();

		// Animate the matrix
		float[] newMatrix = new float[9];
		for (int i = 0; i < 9; ++i) {
			float perValue = this.startMatrix[i];
			newMatrix[i] = perValue + (this.endMatrix[i] - perValue) * interpolatedTime;
		}

		ImageView imageView = this.imageView;
		Matrix imageMatrix = imageView.getImageMatrix();
		imageMatrix.setValues(newMatrix);
		// Invalidating after setValues makes the view redraw with this frame's matrix.
		imageView.invalidate();
	}

	
	@Override
	public void onAnimationStart(Animation animation) {

		
	}

	
	@Override
	public void onAnimationEnd(Animation animation) {

		
		// Detaches this animation once it finishes. Because setFillAfter is on, the last frame's
		// rectangle, bounds and matrix are already in place.
		this.imageView.clearAnimation();
	}

	
	@Override
	public void onAnimationRepeat(Animation animation) {

		
	}
}
