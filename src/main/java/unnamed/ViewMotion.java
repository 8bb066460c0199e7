/*
 * Moves one view between a start and an end motion point. computeProgress remaps a raw fraction:
 * it applies the start threshold and scale, finds the waypoint cluster whose span covers the
 * fraction and eases the fraction inside that span. applyToView takes that phase, optionally cut
 * into steps, and drives custom attributes, transitions, spline position, custom values, pivot,
 * visibility and triggers. Without splines it interpolates the layout bounds linearly instead.
 * needsLayout requests one extra layout pass and is cleared once used.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ViewMotion {

  public float[] deltaBuffer;
  public Interpolator interpolator;
  public float startThreshold;
  public float scale;
  public float waveOffset;
  /**
   * Motion.UNSET turns stepping off; any other value is the number of equal steps the phase is
   * snapped into.
   */
  public int quantizeSteps;
  public PrioritizedItem startState;
  public PrioritizedItem endState;

  public final float computeProgress(float progress, float[] vel) {
    float timeBegin = 0.0f;
    // When a velocity array is given, vel[0] is set to 1 and the threshold remap is skipped.
    // Otherwise, with a scale other than 1, values below startThreshold become 0 and values
    // between it and 1 are stretched. For example, threshold 0.2 with scale 1.25 maps 0.6 to 0.5.
    if (vel != null) {
      vel[0] = 1;
    } else {
      if (scale != 1.0) {
        if (progress < startThreshold)
          progress = 0;
        if ((progress > startThreshold) && (progress < 1.0))
          progress = Math.min(
              (progress - startThreshold) * scale, 1f);
      }
    }
    Cluster cluster = startPoint.cluster;
    float timeEnd = Float.NaN;
    // Among waypoints that have a cluster, the last one earlier than progress sets the cluster and
    // the span start. The first one at or after progress sets the span end.
    for (MotionPoint keyFrame : waypoints) {
      if (keyFrame.cluster != null) {
        if (keyFrame.time < progress) {
          cluster = keyFrame.cluster;
          timeBegin = keyFrame.time;
        } else {
          if (Float.isNaN(timeEnd)) {
            timeEnd = keyFrame.time;
          }
        }
      }
    }

    if (cluster != null) {
      // With no later waypoint the span ends at 1. For example, begin 0.25, end 0.75 and progress
      // 0.5 give position 0.5, and an eased value v maps back to 0.25 + v * 0.5.
      float span = (Float.isNaN(timeEnd) ? 1.0f : timeEnd) - timeBegin;
      double position = (progress - timeBegin) / span;

      float originalInterpolatedValue = (float) cluster.interpolate(position);
      progress = (originalInterpolatedValue) * span
          + timeBegin;
      if (vel != null) {
        // This is the derivative with respect to the local position inside the span.
        vel[0] = (float) cluster.getDerivative(position);
      }

    }
    return progress;
  }

  public HashMap<String, ViewTransition> attributes;
  public KeyTrigger[] triggers;
  public MotionPoint startPoint;
  public MotionPoint endPoint;
  public int pivotViewId;
  public View pivotView;
  public ArrayList<MotionPoint> waypoints;
  public Spline[] splines;
  public double[] valuesBuffer;
  public double[] velocityBuffer;
  public Spline primarySpline;
  public String[] customKeys;
  public HashMap<String, ViewAnimator> customAttributes;
  public HashMap<String, ViewAttribute> motionAttributes;
  public boolean needsLayout = false;
  public boolean splineFinished;

  /**
   * Evaluates the primary spline at t into 4-element buffers. startPoint then turns them into
   * position and velocity for keyIndices, after velocity is zeroed.
   */
  public void getPosition(double t, float[] position, float[] velocity) {
    double[] posBuffer = new double[4];
    double[] slopeBuffer = new double[4];
    splines[0].getPos(t, posBuffer);
    splines[0].getSlope(t, slopeBuffer);
    Arrays.fill(velocity, 0);
    startPoint.computePosition(t, keyIndices, posBuffer, position, slopeBuffer, velocity);
  }

  public int[] keyIndices;

  @Override
  public String toString() {
    return " start: x: " + startPoint.x + " y: " + startPoint.y + " end: x: " + endPoint.x + " y: "
        + endPoint.y;
  }

  public boolean applyToView(View view, float fraction, long time,
      TransitionArgs transitionArgs) {
    boolean variesByPath = false;
    float animPhase = computeProgress(fraction, null);

    int debugMode = quantizeSteps;

    // With 4 steps and phase 0.6: step is 0.25, v is 0.5 and p is 0.4. Without an interpolator, p
    // at or below 0.5 snaps to 0, so the phase becomes 0.5. A non-NaN waveOffset shifts p,
    // wrapping at 1.
    if (debugMode != Motion.UNSET) {
      float step = 1.0f / debugMode;
      float v = (float) Math.floor(animPhase / step) * step;
      float p = (animPhase % step) / step;
      if (!Float.isNaN(waveOffset)) {
        p = (p + waveOffset) % 1.0f;
      }
      float q;
      if (interpolator != null) {
        q = (float) interpolator.getInterpolation(p);
      } else {
        q = (p > 0.5) ? 1.0f : 0.0f;
      }
      animPhase = v + q * step;
    }
    if (customAttributes != null) {

      for (ViewAnimator c : customAttributes.values()) {
        c.applyValue(view, animPhase);
      }
    }
    if (attributes != null) {
      for (ViewTransition transition : attributes.values()) {
        if (transition instanceof ViewTransition.Stub)
          continue;
        // The method returns true if any transition returns true.
        variesByPath |= transition.onTransition(view, animPhase, time,
            transitionArgs);
      }
    }

    if (splines != null) {
      // These buffers are read below by startPoint.applyTo and by the NoOpAnimator entries.
      splines[0].getPos(animPhase, valuesBuffer);
      splines[0].getSlope(animPhase, velocityBuffer);

      if (!splineFinished) {
        startPoint.applyTo(animPhase, view, keyIndices, valuesBuffer, velocityBuffer,
            null,
            needsLayout);
        // needsLayout is passed on one call only; calls after it pass false until the flag is set
        // again.
        needsLayout = false;
      }

      if (pivotViewId != Motion.UNSET) {
        if (pivotView == null) {
          // The pivot view is looked up in the parent once and then cached.
          pivotView = ((View) view.getParent()).findViewById(pivotViewId);
        }
        if (pivotView != null) {
          float cx = (pivotView.getTop() + pivotView.getBottom()) / 2.0f;
          float cy = (pivotView.getLeft() + pivotView.getRight()) / 2.0f;

          // The pivot is the pivot view's centre, measured from this view's left and top edges. It
          // is applied only when this view has a positive width and height.
          if (view.getRight() - view.getLeft() > 0 && view.getBottom() - view.getTop() > 0) {
            float px = cy - view.getLeft();
            float py = cx - view.getTop();

            view.setPivotX(px);
            view.setPivotY(py);
          }
        }
      }

      if (customAttributes != null) {
        for (ViewAnimator c : customAttributes.values()) {

          if (c instanceof ViewAnimator.NoOpAnimator) {

            double[] velocity = velocityBuffer;
            if (velocity.length > 1) {
              ((ViewAnimator.NoOpAnimator) c).applyValue(view, animPhase, velocity[0],
                  velocity[1]);
            }
          }
        }
      }
      // Spline i drives the custom value stored under customKeys[i - 1] in
      // startPoint.customValues.
      for (int i = 1; i < splines.length; i++) {

        splines[i].getPosFloat(animPhase, deltaBuffer);
        CustomAttributes.setInterpolatedValue(startPoint.customValues.get(this.customKeys[i - 1]),
            view, deltaBuffer);
      }

      // Applies only when startState.sequence is 0. The priority values are passed to
      // setVisibility: the start one at phase 0 or below, the end one at 1 or above. In between,
      // the view is made visible only when the two differ.
      if (startState.sequence == 0) {
        if (animPhase <= 0.0f) {
          view.setVisibility(startState.priority);
        } else if (animPhase >= 1.0f) {
          view.setVisibility(endState.priority);
        } else if (endState.priority != startState.priority) {
          view.setVisibility(View.VISIBLE);
        }
      }
      if (triggers != null) {
        for (int i = 0; i < triggers.length; i++) {
          triggers[i].apply(animPhase, view);
        }
      }

    } else {
      // Without splines the bounds are interpolated linearly. For example, x going from 0 to 100
      // at phase 0.25 gives 25, and each edge is rounded by adding 0.5 before truncating.
      float x = startPoint.x + (endPoint.x - startPoint.x) * animPhase;
      float y = startPoint.y + (endPoint.y - startPoint.y) * animPhase;

      float startWidth = startPoint.width;
      float endWidth = endPoint.width;
      float startHeight = startPoint.height;
      float endHeight = endPoint.height;

      int l = (int) (x + 0.5f);
      int t = (int) (y + 0.5f);

      int r = (int) (x + 0.5f + ((endWidth - startWidth) * animPhase + startWidth));
      int b = (int) (y + 0.5f + ((endHeight - startHeight) * animPhase + startHeight));
      int width = r - l;
      int height = b - t;

      // The view is measured with exact specs only when its size changes over the motion or a
      // layout is pending; layout runs on every call.
      if ((endWidth != startWidth) || (endHeight != startHeight) || needsLayout) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY));
        needsLayout = false;
      }
      view.layout(l, t, r, b);
    }

    if (motionAttributes != null) {
      for (ViewAttribute c : motionAttributes.values()) {

        if (c instanceof ViewAttribute.NoOp) {

          // NoOp entries receive the first two values of velocityBuffer; every other entry gets
          // only the phase.
          double[] velocity = velocityBuffer;
          ((ViewAttribute.NoOp) c).applyValue(view, animPhase, velocity[0],
              velocity[1]);

        } else {
          c.applyValue(view, animPhase);
        }
      }
    }
    return variesByPath;
  }
}
