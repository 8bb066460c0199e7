/*
 * Base class for frame-driven physics animations of one float property. Subclasses supply the step
 * in updateValues and the end threshold in setValueThreshold. The target is either a View driven
 * through one of the static ViewProperty accessors, or a FloatValue wrapped in an anonymous
 * accessor. start() registers the animation with a FrameScheduler, which is the shared instance
 * unless spring is set. Each doFrame advances value by the scaled elapsed time, clamps it to
 * [minValue, maxValue], writes it to the property and notifies the update listeners. Once
 * updateValues reports completion, it ends the animation and notifies the end listeners.
 */
package unnamed;

import android.util.AndroidRuntimeException;
import android.view.View;

import java.util.ArrayList;
import androidx.core.view.ViewCompat;

public abstract class PhysicsAnimation<T extends PhysicsAnimation<T>>
    implements FrameScheduler.FrameCallback {

  /**
   * These are the smallest steps worth animating for each property kind; the constructor picks
   * one. 0.00390625 equals 1/256.
   */
  public static final float MIN_VISIBLE_CHANGE_ALPHA =
      0.00390625f;
  public static final float MIN_VISIBLE_CHANGE_TRANSLATION =
      1f;
  public static final float MIN_VISIBLE_CHANGE_ROTATION_DEGREES =
      1f / 10f;
  public static final float MIN_VISIBLE_CHANGE_SCALE =
      1f / 500f;

  /**
   * Each accessor reads and writes one View property. The Z-axis accessors go through ViewCompat,
   * and the scroll accessors truncate to int when writing.
   */
  public static final ViewProperty TRANSLATION_X =
      new ViewProperty(
          "translationX"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setTranslationX(value);
        }

        @Override
        public float getValue(View object) {
          return object.getTranslationX();
        }
      };

  public static final ViewProperty TRANSLATION_Y =
      new ViewProperty(
          "translationY"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setTranslationY(value);
        }

        @Override
        public float getValue(View object) {
          return object.getTranslationY();
        }
      };

  public static final ViewProperty TRANSLATION_Z =
      new ViewProperty(
          "translationZ"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          ViewCompat.setTranslationZ(
              object,
              value
          );
        }

        @Override
        public float getValue(View object) {
          return ViewCompat.getTranslationZ(object);
        }
      };

  public static final ViewProperty SCALE_X =
      new ViewProperty(
          "scaleX"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setScaleX(value);
        }

        @Override
        public float getValue(View object) {
          return object.getScaleX();
        }
      };

  public static final ViewProperty SCALE_Y =
      new ViewProperty(
          "scaleY"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setScaleY(value);
        }

        @Override
        public float getValue(View object) {
          return object.getScaleY();
        }
      };

  public static final ViewProperty ROTATION =
      new ViewProperty(
          "rotation"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setRotation(value);
        }

        @Override
        public float getValue(View object) {
          return object.getRotation();
        }
      };

  public static final ViewProperty ROTATION_X =
      new ViewProperty(
          "rotationX"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setRotationX(value);
        }

        @Override
        public float getValue(View object) {
          return object.getRotationX();
        }
      };

  public static final ViewProperty ROTATION_Y =
      new ViewProperty(
          "rotationY"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setRotationY(value);
        }

        @Override
        public float getValue(View object) {
          return object.getRotationY();
        }
      };

  public static final ViewProperty X =
      new ViewProperty(
          "x"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setX(value);
        }

        @Override
        public float getValue(View object) {
          return object.getX();
        }
      };

  public static final ViewProperty Y =
      new ViewProperty(
          "y"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setY(value);
        }

        @Override
        public float getValue(View object) {
          return object.getY();
        }
      };

  public static final ViewProperty Z =
      new ViewProperty(
          "z"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          ViewCompat.setZ(
              object,
              value
          );
        }

        @Override
        public float getValue(View object) {
          return ViewCompat.getZ(object);
        }
      };

  public static final ViewProperty ALPHA =
      new ViewProperty(
          "alpha"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setAlpha(value);
        }

        @Override
        public float getValue(View object) {
          return object.getAlpha();
        }
      };

  public static final ViewProperty SCROLL_X =
      new ViewProperty(
          "scrollX"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          // The cast truncates toward zero, so a value of 12.9 scrolls to 12 and the next read
          // returns 12.0.
          object.setScrollX((int) value);
        }

        @Override
        public float getValue(View object) {
          return object.getScrollX();
        }
      };

  public static final ViewProperty SCROLL_Y =
      new ViewProperty(
          "scrollY"
      ) {
        @Override
        public void setValue(
            View object,
            float value
        ) {
          object.setScrollY((int) value);
        }

        @Override
        public float getValue(View object) {
          return object.getScrollY();
        }
      };

  public final Object target;
  public final ValueAccessor property;
  public final ArrayList<OnAnimationEndListener>
      endListeners = new ArrayList<>();
  public final ArrayList<OnAnimationUpdateListener>
      updateListeners = new ArrayList<>();
  public FrameScheduler spring;

  /**
   * The velocity reported to listeners. In this class only setStartVelocity assigns it.
   */
  public float startVelocity = 0f;

  /**
   * The current animated value. It stays Float.MAX_VALUE until startAnimation reads the property
   * or setStartValue supplies a value.
   */
  public float value = Float.MAX_VALUE;

  /**
   * When set, startAnimation keeps the value given to setStartValue instead of reading the
   * property. endAnimation resets it.
   */
  public boolean startValueIsSet = false;

  public boolean started = false;

  /**
   * The clamp bounds are unbounded by default. startAnimation rejects a start value outside them,
   * and doFrame clamps every step to them.
   */
  public float maxValue = Float.MAX_VALUE;

  public float minValue = -Float.MAX_VALUE;
  /**
   * The timestamp of the previous frame; 0 means no frame has been seen since the start. doFrame
   * uses it to compute the time delta.
   */
  public long lastFrameTime = 0;
  public float minVisibleChange;

  /**
   * Chooses minVisibleChange by the identity of the accessor. Rotations get 0.1 degrees, alpha
   * gets 1/256 and scale gets 0.002. Everything else, including custom accessors, gets 1.
   */
  public <K> PhysicsAnimation(
      K object,
      ValueAccessor<K> property
  ) {
    this.target = object;
    this.property = property;
    if (
        property == ROTATION
            || property == ROTATION_X
            || property == ROTATION_Y
    ) {
      this.minVisibleChange =
          MIN_VISIBLE_CHANGE_ROTATION_DEGREES;
    } else if (property == ALPHA) {
      this.minVisibleChange =
          MIN_VISIBLE_CHANGE_ALPHA;
    } else if (
        property == SCALE_X
            || property == SCALE_Y
    ) {
      this.minVisibleChange =
          MIN_VISIBLE_CHANGE_SCALE;
    } else {
      this.minVisibleChange =
          MIN_VISIBLE_CHANGE_TRANSLATION;
    }
  }

  /**
   * Animates a FloatValue with no target object. The accessor ignores its object argument, and the
   * threshold is the translation value of 1.
   */
  public PhysicsAnimation(
      FloatValue floatValueHolder
  ) {
    this.target = null;
    this.property = new ValueAccessor("FloatValueHolder") {
      @Override
      public float getValue(Object object) {
        return floatValueHolder.getValue();
      }

      @Override
      public void setValue(
          Object object,
          float value
      ) {
        floatValueHolder.setValue(value);
      }
    };
    this.minVisibleChange =
        MIN_VISIBLE_CHANGE_TRANSLATION;
  }

  public static <T> void removeNullEntries(
      ArrayList<T> list
  ) {
    // Walking backwards means that removing an element does not shift the indices still to be
    // visited.
    for (int i = list.size() - 1; i >= 0; i--) {
      if (list.get(i) == null) {
        list.remove(i);
      }
    }
  }

  public boolean isStarted() {
    return this.started;
  }

  /**
   * Run state is reset before the listeners are called, so they observe the animation as stopped,
   * with no callback registered and lastFrameTime at 0.
   */
  public final void endAnimation(boolean canceled) {
    this.started = false;
    getSpring().removeCallback(this);
    this.lastFrameTime = 0;
    this.startValueIsSet = false;

    // Null entries are skipped here and removed afterwards by removeNullEntries.
    for (int i = 0; i < this.endListeners.size(); i++) {
      if (this.endListeners.get(i) != null) {
        this.endListeners.get(i)
            .onAnimationEnd(
                this,
                canceled,
                this.value,
                this.startVelocity
            );
      }
    }
    removeNullEntries(this.endListeners);
  }

  public T setMaxValue(float maxValue) {
    this.maxValue = maxValue;
    return (T) this;
  }

  public T setMinValue(float minValue) {
    this.minValue = minValue;
    return (T) this;
  }

  public FrameScheduler getSpring() {
    return this.spring != null
        ? this.spring
        : FrameScheduler.getInstance();
  }

  public T setMinimumVisibleChange(
      float minimumVisibleChange
  ) {
    // A non-positive value goes to ErrorUtils3.fail, and null is returned instead of this.
    // Otherwise the end threshold is three quarters of the value, so 1.0 gives 0.75.
    if (minimumVisibleChange <= 0) {
      ErrorUtils3.fail(
          "Minimum visible change must be positive."
      );
      return null;
    } else {
      this.minVisibleChange = minimumVisibleChange;
      setValueThreshold(
          minimumVisibleChange * 0.75f
      );
    }

    return (T) this;
  }

  @Override
  public boolean doFrame(long frameTime) {
    long previousFrameTime = this.lastFrameTime;
    // The first frame after a start only records the timestamp and writes the current value,
    // returning false, so the first physics step has a real time delta.
    if (previousFrameTime == 0L) {
      this.lastFrameTime = frameTime;
      setPropertyValue(this.value);
      return false;
    } else {
      this.lastFrameTime = frameTime;

      // elapsed time scaled by the animator duration scale
      float durationScale = getSpring().getDurationScale();
      // A duration scale of 0 turns any gap into Integer.MAX_VALUE. Otherwise the gap is divided
      // by the scale, so a gap of 16 at scale 2 counts as 8.
      long deltaT = durationScale == 0.0f
          ? Integer.MAX_VALUE
          : (long) ((frameTime - previousFrameTime) / durationScale);

      boolean finished = updateValues(
          deltaT
      );
      // Clamping after the step keeps the written value inside the bounds whatever updateValues
      // produced. For example, 1.2 with maxValue 1 becomes 1.
      this.value = Math.min(
          this.value,
          this.maxValue
      );
      this.value = Math.max(
          this.value,
          this.minValue
      );
      setPropertyValue(this.value);
      if (finished) {
        endAnimation(false);
      }
      return finished;
    }
  }

  /**
   * Reads the live property through the accessor, not the animated value field.
   */
  public final float getValue() {
    return this.property.getValue(this.target);
  }

  /**
   * Throws unless called on the scheduler's frame thread. Calling it while already running does
   * nothing.
   */
  public void start() {
    if (!getSpring().isOnFrameThread()) {
      throw new AndroidRuntimeException(
          "Animations may only be started on the same thread as the animation handler"
      );
    }
    if (!this.started) {
      startAnimation();
    }
  }

  public T addEndListener(
      OnAnimationEndListener listener
  ) {
    // A listener that is already registered is not added a second time.
    if (!this.endListeners.contains(listener)) {
      this.endListeners.add(listener);
    }

    return (T) this;
  }

  public final void startAnimation() {
    if (!this.started) {
      this.started = true;
      if (!this.startValueIsSet) {
        this.value = getValue();
      }

      // An out-of-range start value goes to ErrorUtils3.fail, and the method returns before the
      // frame callback is posted.
      if (
          this.value > this.maxValue
              || this.value < this.minValue
      ) {
        ErrorUtils3.fail(
            "Starting value need to be in between min value and max value"
        );
        return;
      }

      // Registers this as the scheduler's frame callback; endAnimation removes it again.
      getSpring()
          .postCallback(
              this,
              0L
          );
    }
  }

  /**
   * Advances value by the scaled deltaT and returns true once the motion has finished. doFrame
   * then clamps and writes the value and calls endAnimation(false).
   */
  public abstract boolean updateValues(long deltaT);

  public void setPropertyValue(float value) {
    this.property.setValue(
        this.target,
        value
    );

    // Listeners receive the value field, not the argument. doFrame passes that same field, so the
    // two agree there.
    for (int i = 0; i < this.updateListeners.size(); i++) {
      if (this.updateListeners.get(i) != null) {
        this.updateListeners.get(i)
            .onAnimationUpdate(
                this,
                this.value,
                this.startVelocity
            );
      }
    }

    removeNullEntries(this.updateListeners);
  }

  /**
   * setMinimumVisibleChange calls this with 0.75 times the visible change.
   */
  public abstract void setValueThreshold(float threshold);

  public float getMinVisibleChange() {
    // Returns the threshold form of the visible change: translation's 1 gives 0.75, the same
    // figure setMinimumVisibleChange passes to setValueThreshold.
    return this.minVisibleChange * 0.75f;
  }

  public T setStartValue(float startValue) {
    this.value = startValue;
    this.startValueIsSet = true;
    return (T) this;
  }

  public T addUpdateListener(
      OnAnimationUpdateListener listener
  ) {
    // Update listeners are accepted only before the animation starts. Afterwards throwUnsupported
    // is called, and null is returned if it comes back.
    if (!isStarted()) {
      if (
          !this.updateListeners.contains(listener)
      ) {
        this.updateListeners.add(listener);
      }

      return (T) this;
    } else {
      OperationErrors.throwUnsupported(
          "Error: Update listeners must be added before"
              + "the animation."
      );
      return null;
    }
  }

  public T setStartVelocity(float startVelocity) {
    this.startVelocity = startVelocity;
    return (T) this;
  }

  public abstract static class ViewProperty
      extends ValueAccessor<View> {

    public ViewProperty(String propertyName) {
      super(propertyName);
    }
  }

  public interface OnAnimationUpdateListener {
    void onAnimationUpdate(
        PhysicsAnimation animation,
        float value,
        float velocity
    );
  }

  public interface OnAnimationEndListener {

    void onAnimationEnd(
        PhysicsAnimation animation,
        boolean canceled,
        float value,
        float velocity
    );
  }

  public static class MassState {
    public float value;
    public float velocity;
  }
}
