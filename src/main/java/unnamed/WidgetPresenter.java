package unnamed;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The fast-scroll thumb of a list: its view, made by the config, sits in the list's container,
 * follows the list's scroll position (the FloatSource's fraction) within the bounds the bounds
 * calculator sets, and a drag on it scrolls the list to the fraction dragged to; its listeners hear
 * the drag start and end.
 */
public final class WidgetPresenter extends ViewHolderWrapper {
    private final ViewHolderFactory config;
    private final RectF bounds = new RectF();
    private final List<SheetSettings> listeners = new ArrayList<>();
    private final View.OnLayoutChangeListener layoutListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updatePosition();
    private BoundsAdjuster boundsCalculator;
    private ViewGroup container;
    private FloatSource source;
    private View view;
    private float lastY;

    public WidgetPresenter(ViewHolderFactory config) {
        this.config = config;
    }

    public ViewHolderFactory getConfig() {
        return config;
    }

    public View getView() {
        return view;
    }

    public void setBoundsCalculator(BoundsAdjuster boundsCalculator) {
        this.boundsCalculator = boundsCalculator;
    }

    public void addListener(SheetSettings listener) {
        listeners.add(listener);
    }

    public void setListeners(SheetSettings listener) {
        listeners.clear();
        listeners.add(listener);
    }

    /** Lays the thumb into target and follows source from now on. */
    @SuppressLint("ClickableViewAccessibility")
    public void bindController(ViewGroup target, FloatSource source) {
        resetController();
        this.container = target;
        this.source = source;
        view = config.createView();
        view.setAlpha(config.getAlpha());
        view.setOnTouchListener(this::onTouch);
        config.addView(target, view);
        source.addListener(this);
        target.addOnLayoutChangeListener(layoutListener);
        updatePosition();
    }

    /** Takes the thumb out of its container and stops following the list. */
    public void resetController() {
        if (source != null) {
            source.removeListener(this);
        }
        if (container != null) {
            container.removeOnLayoutChangeListener(layoutListener);
            container.removeView(view);
        }
        source = null;
        container = null;
        view = null;
    }

    @Override
    public void onScrolled(View scrolled, int dx, int dy) {
        super.onScrolled(scrolled, dx, dy);
        updatePosition();
    }

    private boolean computeBounds() {
        if (boundsCalculator != null) {
            return boundsCalculator.computeInsetRect(view, container, bounds);
        }
        bounds.set(0f, 0f, container.getWidth(), container.getHeight());
        return true;
    }

    /** A list that shows all it holds gives no fraction: the thumb hides. */
    private void updatePosition() {
        if (view == null) {
            return;
        }
        Float fraction = source.currentValue();
        if (fraction == null || !computeBounds() || bounds.height() <= view.getHeight()) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(bounds.top + (bounds.height() - view.getHeight()) * fraction);
    }

    private boolean onTouch(View touched, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getRawY();
                notifyListeners(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - lastY;
                lastY = event.getRawY();
                if (computeBounds()) {
                    float range = bounds.height() - touched.getHeight();
                    if (range > 0) {
                        float fraction = (touched.getTranslationY() + dy - bounds.top) / range;
                        // The list's scroll moves the bar (onScrolled).
                        source.animateTo(Math.max(0f, Math.min(1f, fraction)), 0, dy);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifyListeners(false);
                return true;
            default:
                return true;
        }
    }

    /** Tells the listeners that the drag started or ended, with the list's fraction now. */
    private void notifyListeners(boolean dragging) {
        Float progress = source.currentValue();
        for (SheetSettings listener : listeners) {
            listener.onScrollStateChanged(dragging, progress);
        }
    }
}
