/*
 * Turns a NavigationLayout with exactly two children into a horizontal drawer. Child 1 sits at the
 * start edge and child 0 sits beside it, outside that edge, and child 0 slides into view as
 * scrollOffset grows from 0 to child 0's full width. onInterceptTouchEvent sorts each ACTION_DOWN
 * by where it landed and intercepts once a horizontal move passes touch slop. onTouchEvent then
 * drags by per-event deltas and, on release, settles open or closed from the fling velocity or,
 * failing that, from slideRatio. Settling, animation and state reporting go through state objects
 * created by createState and held in stateHolder, each given this helper as navigator.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import core.kit.widget.nav.NavigationLayout;
import core.writer.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DrawerDragHelper {
	public final NavigationLayout navigationLayout;
	public final OverScroller scroller;
	/**
	 * stateHolder.get() returns the current state object. getState, startDrag, finishDrag,
	 * layoutChildren and notifyLayoutChanged all act through it.
	 */
	public final LazyInstance<BaseNavigatorFragment> stateHolder;

	/**
	 * -1 means no pointer is tracked. findPointerIndex then returns a negative index, and the MOVE
	 * handlers stop early.
	 */
	public int activePointerId;
	/**
	 * Kept in 0..1 by setSlideRatio. It is the fraction of child 0's width that must be revealed
	 * for a slow release to settle open.
	 */
	public float slideRatio;
	public boolean enabled;

	public float downX;
	public float downY;
	public float lastTouchX;

	public boolean isDragging;
	/**
	 * Revealed width of child 0 in pixels, independent of layout direction. setOffset clamps it to
	 * 0..getFirstChildWidth().
	 */
	public int scrollOffset;
	public VelocityTracker velocityTracker;

	public final int touchSlop;
	public final int minFlingVelocity;
	public final int maxVelocity;

	/**
	 * Weak references so cached ids never keep detached views alive. The map is set back to null
	 * once it empties.
	 */
	public SparseArray<WeakReference<View>> viewCache;
	public Set<Integer> touchableViewIds;
	public Callback listener;
	public boolean isLocked;
	/**
	 * The open state at ACTION_DOWN. setLocked settles back to it if a drag is cut off.
	 */
	public boolean wasOpenedAtDown;
	public Rect hitRect;

	/**
	 * Per-gesture flags fixed at ACTION_DOWN, read by later MOVE and UP events, and cleared by
	 * resetDragState.
	 */
	public boolean interceptedOnDown;
	public boolean touchedChild;
	public boolean downOnContent;
	public static final Companion companion = new Companion(null);
    public DrawerDragHelper(NavigationLayout navigationLayout) {
        // Calling getClass() on an argument, here and below, only forces a NullPointerException
        // when it is null.
        navigationLayout.getClass();
		this.navigationLayout = navigationLayout;
		this.scroller = new OverScroller(navigationLayout.getContext());
		this.stateHolder = new LazyInstance<>(type -> createState(type));
		LazyInstance.setEnabled$default(this.stateHolder, ContentPageFragment.class, null, 2, null);
        this.activePointerId = -1;
        DisplayProperties.Companion display = DisplayProperties.Companion;
        this.touchSlop = display.getOrCreate().getScaledTouchSlop();
        this.minFlingVelocity = display.getOrCreate().getMinFlingVelocity();
        this.maxVelocity = display.getOrCreate().getMaxFlingVelocity();
        this.enabled = true;
        // Default threshold. readAttributes may replace it with the XML slideRatio attribute.
        this.slideRatio = 0.5f;
	}

	public final boolean getEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final NavigationLayout getNavigationLayout() {
		return navigationLayout;
	}

	public final float getSlideRatio() {
		return slideRatio;
	}

	public final void setSlideRatio(float ratio) {
		// Values outside the range are clamped, not rejected; 1.4 becomes 1 and -0.2 becomes 0.
		slideRatio = RangesKt.coerceIn(ratio, 0f, 1f);
	}

	/**
	 * Created lazily. LinkedHashSet keeps insertion order, so hitTestChildren checks ids in the
	 * order they were added.
	 */
	public final Set<Integer> getTouchableViewIds() {
		Set<Integer> ids = touchableViewIds;
		if (ids != null) {
			return ids;
		}
		Set<Integer> created = new LinkedHashSet<>();
		touchableViewIds = created;
		return created;
	}

	public final Callback getListener() {
		return listener;
	}

	public final void setListener(Callback callback) {
		listener = callback;
	}

	public final boolean isOpened() {
		return getState() == DrawerState.OPENED;
	}

	/** Whether the layout holds both its pages, the panel and the content. */
	public final boolean hasPages() {
		return navigationLayout.getChildCount() == 2;
	}

	public final int getScrollOffset() {
		return scrollOffset;
	}

	public final void setOffset(int value) {
		// Clamp first, then scroll. With a width of 300, a value of 350 stores 300 and scrolls to
		// -300 in LTR or to 300 in RTL.
		scrollOffset = RangesKt.coerceIn(value, 0, getFirstChildWidth());
		navigationLayout.scrollToX(applyDirectionInt(scrollOffset));
	}

	public final void applyCurrentOffset() {
		setOffset(scrollOffset);
	}

	/**
	 * True while an animation started by startAnimation is still running. The caller then reads
	 * getCurrentScrollX for the next frame.
	 */
	public final boolean computeScroll() {
		return scroller.computeScrollOffset();
	}

	public final int getCurrentScrollX() {
		return scroller.getCurrX();
	}

	public final void notifyLayoutChanged() {
		stateHolder.get().onLeaveScreen();
	}

	public final void readAttributes(AttributeSet attrs) {
		Context context = navigationLayout.getContext();
		context.getClass();
		int[] attrsToObtain = R.styleable.NavigationLayout;
		attrsToObtain.getClass();
		TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsToObtain, 0, 0);
		typedArray.getClass();
		setSlideRatio(typedArray.getFloat(R.styleable.NavigationLayout_slideRatio, 0.5f));
		// The TypedArray must be recycled once the value has been read.
		typedArray.recycle();
	}

	/**
	 * Width of child 0 including its start and end margins; this is the drawer's full travel. A
	 * measured width of 280 with 10 px margins on each side gives 300. With no children it returns
	 * 0.
	 */
	public final int getFirstChildWidth() {
		if (navigationLayout.getChildCount() == 0) {
			return 0;
		}
		View child = navigationLayout.getChildAt(0);
		ViewGroup.LayoutParams baseLayoutParams = child.getLayoutParams();
		baseLayoutParams.getClass();
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) baseLayoutParams;
		int measuredWidth = child.getMeasuredWidth();
		return MarginCompat.getMarginStart(layoutParams) + measuredWidth + MarginCompat.getMarginEnd(layoutParams);
	}

	public final float getScrollRatio() {
		int firstWidth = getFirstChildWidth();
		if (firstWidth <= 0) {
			return 0f;
		}
		// Revealed fraction of child 0. The guard above avoids dividing by a zero width. An offset
		// of 150 on a width of 300 gives 0.5.
		return ((float) scrollOffset) / ((float) firstWidth);
	}

	public final boolean isRtl() {
		return ViewCompat.getLayoutDirection(navigationLayout) == ViewCompat.LAYOUT_DIRECTION_RTL;
	}

	public final int applyDirectionInt(int value) {
		// Converts an offset into the layout's scrollX. In LTR the drawer is revealed by scrolling
		// negative, so an offset of 100 becomes -100.
		return isRtl() ? value : -value;
	}

	public final float applyDirection(float value) {
		// Converts a touch delta into an offset change, with the sign opposite to
		// applyDirectionInt. In RTL a leftward move of -20 becomes +20, which opens the drawer.
		return isRtl() ? -value : value;
	}

	/**
	 * Reports whether the event lands on a visible registered view inside child 1. The lookup only
	 * searches child 1.
	 */
	public final boolean hitTestChildren(MotionEvent event) {
		Set<Integer> ids = touchableViewIds;
		if (ids == null || ids.isEmpty()) {
			return false;
		}
		if (navigationLayout.getChildCount() < 2) {
			return false;
		}
		View child = navigationLayout.getChildAt(1);
		int pointerX = (int) event.getRawX();
		int pointerY = (int) event.getRawY();
		// A single Rect is reused across events so no new object is allocated on each touch.
		Rect rect = hitRect;
		if (rect == null) {
			rect = new Rect();
			hitRect = rect;
		}
		rect.set(0, 0, 0, 0);

		for (Integer id : ids) {
			child.getClass();
			View target = findCachedView(child, id.intValue());
			// Ids that cannot be found, or whose view is not shown, are skipped rather than
			// treated as a miss for the whole set.
			if (target == null || !target.isShown()) {
				continue;
			}
			if (target.getGlobalVisibleRect(rect) && rect.contains(pointerX, pointerY)) {
				return true;
			}
		}

		return false;
	}

	public final DrawerState getState() {
		return stateHolder.get().createRouter();
	}

	/**
	 * Maps each of the four supported classes to a new instance. Any other class is handed to
	 * StateChecks.throwIllegalState. Each new state gets this helper as its navigator before it is
	 * returned.
	 */
	public final BaseNavigatorFragment createState(Class<? extends BaseNavigatorFragment> type) {
        type.getClass();
		BaseNavigatorFragment state;
		if (Objects2.objectsEqual(type, ContentPageFragment.class)) {
			state = new ContentPageFragment();
		} else if (Objects2.objectsEqual(type, DragController.class)) {
			state = new DragController();
		} else if (Objects2.objectsEqual(type, SheetVisibilityState.class)) {
			state = new SheetVisibilityState();
		} else if (Objects2.objectsEqual(type, OpenedScreen.class)) {
			state = new OpenedScreen();
		} else {
			StateChecks.throwIllegalState("Unsupported state: ", type);
			return null;
		}

		state.setNavigator(this);
		return state;
	}

	public final boolean onInterceptTouchEvent(MotionEvent event) {
		event.getClass();
		// The per-gesture flags are reset on every ACTION_DOWN, even when the helper is disabled,
		// so flags from an earlier gesture cannot carry over.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			isLocked = false;
			interceptedOnDown = false;
			touchedChild = false;
			downOnContent = false;
			wasOpenedAtDown = isOpened();
		}

		if (!enabled || navigationLayout.getChildCount() != 2) {
			return false;
		}

		int action = event.getActionMasked();
		switch (action) {
			// The order of checks matters. A press on revealed child 0 is left to it. A press on
			// child 1 while open is intercepted so a tap can close the drawer. Registered views
			// keep their touches. A press during a running animation catches the drawer and starts
			// dragging at once.
			case MotionEvent.ACTION_DOWN:
				activePointerId = event.getPointerId(0);
				downX = event.getX();
				downY = event.getY();
				lastTouchX = downX;
				initVelocityTracker();
				if (velocityTracker != null) {
					velocityTracker.addMovement(event);
				}
				if (isPointInPrimaryChild(event.getX(), event.getY())) {
					downOnContent = true;
					return false;
				}
				if (isOpened() && isPointInSecondaryChild(event.getX(), event.getY())) {
					interceptedOnDown = true;
					return true;
				}
				if (hitTestChildren(event)) {
					touchedChild = true;
					return false;
				}
				if (isLocked) {
					return false;
				}
				if (!scroller.isFinished()) {
					startDrag();
					return true;
				}
				return isDragging;
			// Outcomes decided at ACTION_DOWN win. Otherwise a drag starts only when the
			// horizontal move beats both the slop and the vertical move; with a slop of 8, dx 12
			// and dy 5 qualify, while dx 12 and dy 15 do not.
			case MotionEvent.ACTION_MOVE:
				if (downOnContent) {
					return false;
				}
				if (interceptedOnDown) {
					return true;
				}
				if (touchedChild) {
					return false;
				}
				if (isLocked) {
					return false;
				}
				int pointerIndex = event.findPointerIndex(activePointerId);
				if (pointerIndex < 0) {
					return false;
				}
				float x = event.getX(pointerIndex);
				float y = event.getY(pointerIndex);
				if (Float.isNaN(x) || Float.isNaN(y)) {
					return false;
				}
				float dx = x - downX;
				float dy = y - downY;
				if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
					if (shouldStartDrag(dx)) {
						// Dragging is measured from the point where the drag began, not from
						// downX. The slop distance already travelled is therefore not applied as a
						// jump.
						lastTouchX = x;
						startDrag();
						return true;
					}
				}
				return isDragging;
			case MotionEvent.ACTION_POINTER_UP:
				onPointerUp(event);
				return isDragging;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Ending the gesture before interception just clears the tracking state. Nothing
				// is settled because no drag was under way here.
				cancelDrag();
				return false;
			default:
				return isDragging;
		}
	}

	public final boolean onTouchEvent(MotionEvent event) {
		event.getClass();
		if (!enabled || navigationLayout.getChildCount() != 2) {
			return false;
		}

		// Every event, including DOWN, goes to the tracker so the release velocity covers the
		// whole gesture.
		initVelocityTracker();
		if (velocityTracker != null) {
			velocityTracker.addMovement(event);
		}

		int action = event.getActionMasked();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				isLocked = false;
				touchedChild = false;
				wasOpenedAtDown = isOpened();
				downOnContent = isPointInPrimaryChild(event.getX(), event.getY());
				if (downOnContent) {
					return false;
				}
				interceptedOnDown = isOpened() && isPointInSecondaryChild(event.getX(), event.getY());
				if (!interceptedOnDown && hitTestChildren(event)) {
					touchedChild = true;
					return false;
				}
				activePointerId = event.getPointerId(0);
				downX = event.getX();
				downY = event.getY();
				lastTouchX = downX;
				if (!scroller.isFinished()) {
					startDrag();
				}
				// Returning true claims the rest of the gesture for the drawer.
				return true;
			case MotionEvent.ACTION_MOVE:
				int pointerIndex = event.findPointerIndex(activePointerId);
				if (pointerIndex < 0) {
					return false;
				}
				float x = event.getX(pointerIndex);
				float y = event.getY(pointerIndex);
				if (Float.isNaN(x) || Float.isNaN(y)) {
					// A NaN coordinate skips this event but keeps the gesture.
					return true;
				}
				if (touchedChild) {
					return false;
				}
				if (!isDragging) {
					float dx = x - downX;
					float dy = y - downY;
					if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
						if (shouldStartDrag(dx)) {
							lastTouchX = x;
							startDrag();
						}
					}
				}
				if (!isDragging) {
					return true;
				}
				// The offset moves by the distance since the previous event, not since the down
				// point.
				float delta = x - lastTouchX;
				lastTouchX = x;
				dragBy(delta);
				return true;
			case MotionEvent.ACTION_POINTER_UP:
				onPointerUp(event);
				return true;
			// A new finger takes over. lastTouchX is reset to its position so the offset does not
			// jump by the gap between the fingers.
			case MotionEvent.ACTION_POINTER_DOWN:
				int actionIndex = event.getActionIndex();
				activePointerId = event.getPointerId(actionIndex);
				lastTouchX = event.getX(actionIndex);
				return true;
			case MotionEvent.ACTION_UP:
				if (isDragging) {
					if (velocityTracker != null) {
						// Units of 1000 give pixels per second, capped at maxVelocity.
						velocityTracker.computeCurrentVelocity(1000, maxVelocity);
					}
					float velocity = velocityTracker != null
						? velocityTracker.getXVelocity(activePointerId)
						: 0f;
					// applyDirection makes a positive velocity mean a movement toward opening in
					// both LTR and RTL.
					finishDrag(isFlingOpen(applyDirection(velocity)));
				} else {
					// Captured before cancelDrag, because resetDragState clears interceptedOnDown.
					boolean shouldCloseOnClick = interceptedOnDown && isOpened();
					navigationLayout.performClick();
					cancelDrag();
					if (shouldCloseOnClick) {
						applyClosedState(true);
					}
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (isDragging) {
					// A cancelled drag has no usable velocity, so a velocity of 0 leaves the
					// decision to slideRatio.
					finishDrag(isFlingOpen(0f));
				} else {
					cancelDrag();
				}
				return true;
			default:
				return false;
		}
	}

	public final void layoutChildren() {
		// Fails unless there are exactly two children. Child 1 is placed first, because child 0 is
		// positioned from child 1's new bounds.
		ensureTwoChildren();
		View secondaryChild = navigationLayout.getChildAt(1);
		View primaryChild = navigationLayout.getChildAt(0);
		secondaryChild.getClass();
		layoutChildAtEdge(secondaryChild);
		primaryChild.getClass();
		layoutChildBeside(primaryChild, secondaryChild);
		stateHolder.get().onEnterScreen();
	}

	public final void abortScroll() {
		if (!scroller.isFinished()) {
			scroller.abortAnimation();
		}
	}

	public final void addTouchableView(int id) {
		// -1 is View.NO_ID, so views without an id are ignored.
		if (id == -1) {
			return;
		}

		getTouchableViewIds().add(id);
		// Drops any stale cache entry so the next hit test looks the id up again.
		removeCachedView(id);
	}

	/**
	 * A fast fling decides by its sign; otherwise the revealed ratio does. With a minimum of 50, a
	 * velocity of 800 opens and -800 closes. A velocity of 20 on a ratio of 0.6 opens when
	 * slideRatio is 0.5.
	 */
	public final boolean isFlingOpen(float velocityX) {
		if (Math.abs(velocityX) >= minFlingVelocity) {
			return velocityX > 0f;
		}
		return getScrollRatio() >= slideRatio;
	}

	/**
	 * Repeat calls do nothing once dragging has started. The parent is asked to stop intercepting
	 * so it cannot take the gesture mid-drag.
	 */
	public final void startDrag() {
		if (isDragging) {
			return;
		}
		isDragging = true;
		stateHolder.get().navigateToHome();
		Callback currentListener = listener;
		if (currentListener != null) {
			currentListener.onStateChanged2(getState(), true);
		}
		ViewParent parent = navigationLayout.getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}

	public final void dragBy(float deltaX) {
		// Rounds each step, so a delta of +10.4 in LTR adds 10 to the offset.
		setOffset(scrollOffset + MathUtils.roundFloat(applyDirection(deltaX)));
	}

	public final void cancelDrag() {
		isDragging = false;
		resetDragState();
	}

	/**
	 * Releases the parent's interception, tells the listener that dragging ended, and clears the
	 * tracking state before the state object animates open or closed.
	 */
	public final void finishDrag(boolean open) {
		isDragging = false;
		ViewParent parent = navigationLayout.getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(false);
		}

		Callback currentListener = listener;
		if (currentListener != null) {
			currentListener.onStateChanged2(DrawerState.DRAGGING, false);
		}
		resetDragState();
		if (open) {
			stateHolder.get().navigateOpen(true);
		} else {
			stateHolder.get().navigateBack(true);
		}
	}

	public final void resetDragState() {
		activePointerId = -1;
		interceptedOnDown = false;
		touchedChild = false;
		downOnContent = false;
		if (velocityTracker != null) {
			// The tracker is returned to its pool; initVelocityTracker obtains a new one for the
			// next gesture.
			velocityTracker.recycle();
		}
		velocityTracker = null;
	}

	public final void startAnimation(int fromOffset, int targetOffset) {
		// Horizontal only, fixed at 250 ms. The distance is the target minus the start, so it is
		// negative when closing.
		scroller.startScroll(fromOffset, 0, targetOffset - fromOffset, 0, 250);
	}

	public final void applyOpenState(boolean shouldAnimate) {
		stateHolder.get().navigateOpen(shouldAnimate);
	}

	public final void applyClosedState(boolean shouldAnimate) {
		stateHolder.get().navigateBack(shouldAnimate);
	}

	/**
	 * Locking during a drag settles the drawer back to the open state it had at ACTION_DOWN.
	 */
	public final void setLocked(boolean locked) {
		isLocked = locked;
		if (locked && isDragging) {
			finishDrag(wasOpenedAtDown);
		}
	}

	public final void ensureTwoChildren() {
		if (navigationLayout.getChildCount() != 2) {
			Errors3.fail("NavigationLayout requires exactly 2 children.");
		}
	}

	public final void ensureAtMostTwoChildren() {
		if (navigationLayout.getChildCount() > 2) {
			Errors3.fail("NavigationLayout supports exactly 2 children.");
		}
	}

	public final void initVelocityTracker() {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
	}

	public final boolean shouldStartDrag(float deltaX) {
		// Starts a drag only if there is room to move that way. In LTR with an offset of 0, a
		// leftward move gives a negative direction and returns false, since the drawer is already
		// closed.
		int width = getFirstChildWidth();
		if (width <= 0) {
			return false;
		}
		float direction = applyDirection(deltaX);
		if (direction > 0f) {
			return scrollOffset < width;
		}
		if (direction < 0f) {
			return scrollOffset > 0;
		}
		return false;
	}

	/**
	 * If the tracked finger lifts, tracking passes to the other of the first two pointers. With no
	 * pointer left, it falls back to -1.
	 */
	public final void onPointerUp(MotionEvent event) {
		int actionIndex = event.getActionIndex();
		int pointerId = event.getPointerId(actionIndex);
		if (pointerId != activePointerId) {
			return;
		}
		int newIndex = actionIndex == 0 ? 1 : 0;
		if (newIndex >= event.getPointerCount()) {
			activePointerId = -1;
			return;
		}
		activePointerId = event.getPointerId(newIndex);
		lastTouchX = event.getX(newIndex);
	}

	public final void removeCachedView(int id) {
		// The map is discarded once empty so a set with no lookups holds no map.
		SparseArray<WeakReference<View>> cache = viewCache;
		if (cache == null) {
			return;
		}

		cache.remove(id);
		if (cache.size() == 0) {
			viewCache = null;
		}
	}

	public final SparseArray<WeakReference<View>> ensureViewCache() {
		SparseArray<WeakReference<View>> cache = viewCache;
		if (cache != null) {
			return cache;
		}

		SparseArray<WeakReference<View>> created = new SparseArray<>();
		viewCache = created;
		return created;
	}

	/**
	 * A cached view is used only while it is attached. Otherwise the id is searched again under
	 * child, and the result is cached, or the entry is removed if nothing attached is found.
	 */
	public final View findCachedView(View child, int id) {
		SparseArray<WeakReference<View>> cache = viewCache;
		View cached = null;
		if (cache != null) {
			WeakReference<View> reference = cache.get(id);
			if (reference != null) {
				cached = reference.get();
			}
		}

		if (cached != null && cached.isAttachedToWindow()) {
			return cached;
		}

		View found = child.findViewById(id);
		if (found != null && found.isAttachedToWindow()) {
			ensureViewCache().put(id, new WeakReference<>(found));
			return found;
		}

		removeCachedView(id);
		return null;
	}

	public final boolean isPointInPrimaryChild(float x, float y) {
		if (navigationLayout.getChildCount() >= 1) {
			// Child 0 can only be hit once part of it is revealed, meaning the offset is above 0.
			if (scrollOffset <= 0) {
				return false;
			}
		} else {
			return false;
		}

		View primaryChild = navigationLayout.getChildAt(0);
		// Subtracting the scroll maps the child's bounds into the same on-screen frame as
		// event.getX. The edges count as inside.
		int left = primaryChild.getLeft() - navigationLayout.getScrollX();
		int right = primaryChild.getRight() - navigationLayout.getScrollX();
		int top = primaryChild.getTop() - navigationLayout.getScrollY();
		int bottom = primaryChild.getBottom() - navigationLayout.getScrollY();
		if (x < left) {
			return false;
		} else if (x > right) {
			return false;
		} else if (y < top) {
			return false;
		} else if (y > bottom) {
			return false;
		} else {
			return true;
		}
	}

	public final boolean isPointInSecondaryChild(float x, float y) {
		if (navigationLayout.getChildCount() < 2) {
			return false;
		}

		View secondaryChild = navigationLayout.getChildAt(1);
		// Unlike child 0, child 1 is hit-tested whatever the offset.
		int left = secondaryChild.getLeft() - navigationLayout.getScrollX();
		int right = secondaryChild.getRight() - navigationLayout.getScrollX();
		int top = secondaryChild.getTop() - navigationLayout.getScrollY();
		int bottom = secondaryChild.getBottom() - navigationLayout.getScrollY();
		if (x < left) {
			return false;
		} else if (x > right) {
			return false;
		} else if (y < top) {
			return false;
		} else if (y > bottom) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Places the child at the start edge inside the padding. With a width of 400, no padding, a
	 * start margin of 8 and a child 300 wide, LTR gives 8..308 and RTL gives 92..392.
	 */
	public final void layoutChildAtEdge(View child) {
		ViewGroup.LayoutParams baseLayoutParams = child.getLayoutParams();
		baseLayoutParams.getClass();
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) baseLayoutParams;
		int safeRight = MarginCompat.getMarginStart(layoutParams);
		int top = navigationLayout.getPaddingTop() + layoutParams.topMargin;
		int left;
		if (isRtl()) {
			int right = navigationLayout.getMeasuredWidth() - navigationLayout.getPaddingRight() - safeRight;
			left = right - child.getMeasuredWidth();
			child.layout(left, top, right, top + child.getMeasuredHeight());
		} else {
			left = navigationLayout.getPaddingLeft() + safeRight;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	/**
	 * Places the child just outside the anchor's start side. In LTR, with the anchor's left at 8,
	 * a child 280 wide and margins of 10 each, the left is 8 - 300 + 10 = -282 and the right is
	 * -2, which leaves the end margin before the anchor.
	 */
	public final void layoutChildBeside(View child, View anchorChild) {
		ViewGroup.LayoutParams baseLayoutParams = child.getLayoutParams();
		baseLayoutParams.getClass();
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) baseLayoutParams;
		int startMargin = MarginCompat.getMarginStart(layoutParams);
		int endMargin = MarginCompat.getMarginEnd(layoutParams);
		int top = navigationLayout.getPaddingTop() + layoutParams.topMargin;
		int width = child.getMeasuredWidth() + startMargin + endMargin;
		if (isRtl()) {
			int right = anchorChild.getRight() + width - startMargin;
			child.layout(right - child.getMeasuredWidth(), top, right, top + child.getMeasuredHeight());
		} else {
			int left = anchorChild.getLeft() - width + startMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
		}
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public Companion() {
		}

	}

}
