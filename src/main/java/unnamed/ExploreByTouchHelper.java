/*
 * Exposes virtual items drawn inside one host View to accessibility services and drives their
 * input focus and accessibility focus from hover and key events. Hover events resolve a point to
 * an id through getVirtualViewAt and produce paired hover enter and exit events. Key events and
 * host focus changes call moveFocus, which builds a fresh node for every id through createNode and
 * asks FocusFinder for the next one. The helper keeps three ids (accessibility focus, input focus
 * and last explored), where Integer.MIN_VALUE means none and -1 means the host itself. Subclasses
 * supply the ids, hit testing, node contents and actions, and nodes and events are rebuilt from
 * those callbacks on each request.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.AccessibilityDelegateCompat;

/**
 * Extends AccessibilityDelegateCompat so it can act as the host's delegate, and
 * getAccessibilityNodeProvider hands out the inner provider that answers per-id queries.
 */
public abstract class ExploreByTouchHelper extends AccessibilityDelegateCompat {
    // Marks node bounds that have not been set.
    public static final Rect INVERTED_BOUNDS = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    /**
     * Gives FocusFinder each node's screen bounds, so every start rect moveFocus passes in must
     * also be in screen coordinates.
     */
    public static final FocusFinder.BoundsProvider<AccessibilityNodeInfoCompat> SET_BOUNDS_CALLBACK = new FocusFinder.BoundsProvider<AccessibilityNodeInfoCompat>() {
        @Override
        public void getBounds(AccessibilityNodeInfoCompat node, Rect rect) {
            node.getBoundsInScreen(rect);
        }
    };
    /**
     * Lets FocusFinder walk the node map by position instead of by virtual id.
     */
    public static final FocusFinder.ItemAccessor<SortedIntMap<AccessibilityNodeInfoCompat>, AccessibilityNodeInfoCompat> NODE_LIST_ADAPTER = new FocusFinder.ItemAccessor<SortedIntMap<AccessibilityNodeInfoCompat>, AccessibilityNodeInfoCompat>() {
        @Override
        public int getCount(SortedIntMap<AccessibilityNodeInfoCompat> map) {
            return map.size();
        }

        @Override
        public AccessibilityNodeInfoCompat getItem(SortedIntMap<AccessibilityNodeInfoCompat> map, int index) {
            return map.valueAt(index);
        }
    };
    /**
     * These three rectangles and screenLocation are scratch buffers reused by createNode,
     * moveFocus and computeNodeBounds; each call overwrites them, so their contents only mean
     * something within one call.
     */
    public final Rect hostBounds = new Rect();
    public final Rect parentBounds = new Rect();
    public final Rect visibleBounds = new Rect();
    public final int[] screenLocation = new int[2];
    public final View hostView;
    public final AccessibilityManager accessibilityManager;
    /**
     * Created by getAccessibilityNodeProvider on first request and reused after that.
     */
    public VirtualNodeProvider nodeProvider;
    /**
     * Id holding accessibility focus, or Integer.MIN_VALUE for none; createNode marks this node
     * accessibility-focused.
     */
    public int hoveredId = Integer.MIN_VALUE;
    /**
     * Id holding input focus, or Integer.MIN_VALUE for none; it changes only through
     * requestVirtualFocus and clearFocus.
     */
    public int focusedId = Integer.MIN_VALUE;
    /**
     * Id last under the touch-exploration pointer, kept apart from hoveredId so that each hover
     * enter event gets a matching exit.
     */
    public int lastExploredId = Integer.MIN_VALUE;

    /**
     * Makes the host focusable so key navigation can reach it, and turns AUTO accessibility
     * importance into YES so services query it; an explicit importance is left unchanged.
     */
    public ExploreByTouchHelper(View hostView) {
        if (hostView == null) {
            Errors2.fail("View may not be null");
            throw null;
        } else {
            this.hostView = hostView;
            AccessibilityManager accessibilityManager = (AccessibilityManager) hostView.getContext().getSystemService("accessibility");
            this.accessibilityManager = accessibilityManager;
            hostView.setFocusable(true);
            int importantForAccessibility = hostView.getImportantForAccessibility();
            if (importantForAccessibility == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
                hostView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            }
        }
    }

    public final int getFocusedId() {
        return this.focusedId;
    }

    public final int getHoveredId() {
        return this.hoveredId;
    }


    /**
     * Acts only while touch exploration is on. Enter and move events hit-test the pointer and
     * count as handled when it lies on an item; exit counts only if an item was being explored.
     * Scroll and all other actions are not handled.
     */
    public final boolean onHoverEvent(MotionEvent event) {
        boolean handled = false;
        if (this.accessibilityManager.isEnabled() && this.accessibilityManager.isTouchExplorationEnabled()) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_HOVER_MOVE:
                case MotionEvent.ACTION_HOVER_ENTER:
                    int virtualViewId = this.getVirtualViewAt(event.getX(), event.getY());
                    this.updateHoveredVirtualView(virtualViewId);
                    handled = virtualViewId != Integer.MIN_VALUE;
                    break;
                case MotionEvent.ACTION_SCROLL:
                default:
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    if (this.lastExploredId != Integer.MIN_VALUE) {
                        this.updateHoveredVirtualView(Integer.MIN_VALUE);
                        handled = true;
                    }
            }
            return handled;
        } else {
            return false;
        }

    }

    /**
     * Key-up is ignored, so each press acts once, on key-down.
     */
    public final boolean onKeyEvent(KeyEvent event) {
        // keyCode first holds the action and is then reused to hold the key code.
        int keyCode = event.getAction();
        boolean handled = false;
        if (keyCode == KeyEvent.ACTION_UP) {
            return false;
        } else {
            keyCode = event.getKeyCode();
            if (keyCode != KeyEvent.KEYCODE_TAB) {
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (event.hasNoModifiers()) {
                                int direction = keyCodeToDirection(keyCode);
                                // Auto-repeat adds one step per repeated event: with a repeat
                                // count of 2 it tries up to 3 moves, stops at the first move that
                                // finds nothing, and reports handled if any move succeeded.
                                int count = 1 + event.getRepeatCount();

                                for (int i = 0; i < count && this.moveFocus(direction, (Rect) null); ++i) {
                                    handled = true;
                                }

                                return handled;
                            }

                            return false;
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            break;
                        default:
                            return false;
                    }
                }

                // Enter and DPAD center reach this point; the click fires only on the first
                // unmodified press, and the key is consumed even when the subclass ignores the
                // click.
                if (event.hasNoModifiers() && event.getRepeatCount() == 0) {
                    this.clickFocusedVirtualView();
                    return true;
                } else {
                    return false;
                }
            } else {
                // Tab moves forward and Shift+Tab backward; any other modifier leaves the key
                // unhandled.
                return event.hasNoModifiers() ? this.moveFocus(View.FOCUS_FORWARD, (Rect) null) : (event.hasModifiers(KeyEvent.META_SHIFT_ON) ? this.moveFocus(View.FOCUS_BACKWARD, (Rect) null) : false);
            }
        }
    }

    /**
     * DPAD_DOWN and every unlisted key fall through to FOCUS_DOWN, so callers must pass only the
     * four DPAD keys.
     */
    public static int keyCodeToDirection(int keyCode) {
        int direction = View.FOCUS_DOWN;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                direction = View.FOCUS_UP;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                direction = View.FOCUS_LEFT;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                direction = View.FOCUS_RIGHT;
                break;
            default:
        }

        return direction;
    }

    /**
     * Clears the previous holder first so its clear event goes out before the new focus event,
     * then redraws the host so it can draw the focus. It returns true whenever focus moved,
     * whether or not the event was delivered, and false when touch exploration is off or the id
     * already holds focus.
     */
    public final boolean enterVirtualHover(int virtualViewId) {
        boolean sent = false;
        if (this.accessibilityManager.isEnabled() && this.accessibilityManager.isTouchExplorationEnabled()) {
            int previousId = this.hoveredId;
            if (previousId != virtualViewId) {
                if (previousId != Integer.MIN_VALUE) {
                    this.clearHover(previousId);
                }

                this.hoveredId = virtualViewId;
                this.hostView.invalidate();
                sent = this.sendEventForVirtualView(virtualViewId, 32768);
                return sent || true;
            }
        }

        return sent;
    }

    /**
     * Only the current holder can be cleared; any other id returns false and sends nothing.
     */
    public final boolean clearHover(int virtualViewId) {
        if (this.hoveredId == virtualViewId) {
            this.hoveredId = Integer.MIN_VALUE;
            this.hostView.invalidate();
            this.sendEventForVirtualView(virtualViewId, 65536);
            return true;
        }
        return false;
    }

    /**
     * Input-focus counterpart of clearHover; the subclass is told before the event for the losing
     * id is sent.
     */
    public final boolean clearFocus(int virtualViewId) {
        if (this.focusedId != virtualViewId) {
            return false;
        } else {
            this.focusedId = Integer.MIN_VALUE;
            this.onVirtualViewFocusChanged(virtualViewId, false);
            this.sendEventForVirtualView(virtualViewId, 8);
            return true;
        }
    }

    /**
     * Virtual input focus needs the host to hold real focus, so that is requested first and a
     * refusal aborts. Passing Integer.MIN_VALUE clears the current virtual focus and returns
     * false, which is how moveFocus drops focus when no target is found.
     */
    public final boolean requestVirtualFocus(int virtualViewId) {
        boolean returnValue = false;
        if (!this.hostView.isFocused() && !this.hostView.requestFocus()) {
            return false;
        } else {
            int previousVirtualViewId = this.focusedId;
            if (previousVirtualViewId == virtualViewId) {
                return false;
            } else {
                if (previousVirtualViewId != Integer.MIN_VALUE) {
                    this.clearFocus(previousVirtualViewId);
                }

                if (virtualViewId == Integer.MIN_VALUE) {
                    return false;
                } else {
                    this.focusedId = virtualViewId;
                    this.onVirtualViewFocusChanged(virtualViewId, true);
                    returnValue = this.sendEventForVirtualView(virtualViewId, 8);
                    // Returns true once focus changed, even if the event could not be sent.
                    return returnValue || true;
                }
            }
        }
    }


    /**
     * Mirrors a host focus change: any virtual focus is dropped, and on gain focus moves into the
     * items using the direction and rect the host received.
     */
    public final void onFocusChangedVirtual(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        int previouslyFocusedId = this.focusedId;
        if (previouslyFocusedId != Integer.MIN_VALUE) {
            this.clearFocus(previouslyFocusedId);
        }

        if (gainFocus) {
            this.moveFocus(direction, previouslyFocusedRect);
        }

    }

    /**
     * Sends click action 16 for the input-focused item to the subclass; returns false when nothing
     * has input focus.
     */
    public final boolean clickFocusedVirtualView() {
        int focusedId = this.focusedId;
        return focusedId != Integer.MIN_VALUE && this.onPerformActionForVirtualView(focusedId, 16, null);
    }

    /**
     * Hover enter for the new id goes out before hover exit for the old one.
     * sendEventForVirtualView ignores Integer.MIN_VALUE, so going from none to 5 sends only enter
     * for 5, and going from 5 to none sends only exit for 5.
     */
    public final void updateHoveredVirtualView(int virtualViewId) {
        int previousVirtualViewId = this.lastExploredId;
        if (previousVirtualViewId != virtualViewId) {
            this.lastExploredId = virtualViewId;
            this.sendEventForVirtualView(virtualViewId, 128);
            this.sendEventForVirtualView(previousVirtualViewId, 256);
        }

    }

    /**
     * Rebuilds every node, then picks the next one either in list order (forward or backward,
     * honoring RTL) or by geometry from a start rect. A null result stays Integer.MIN_VALUE, so
     * requestVirtualFocus clears any current focus and the method returns false.
     */
    public final boolean moveFocus(int direction, Rect previouslyFocusedRect) {
        SortedIntMap<AccessibilityNodeInfoCompat> virtualViews = this.createNodeMap();
        int focusedId = this.focusedId;
        int virtualViewId = Integer.MIN_VALUE;
        AccessibilityNodeInfoCompat focusedNode;
        if (focusedId == Integer.MIN_VALUE) {
            focusedNode = null;
        } else {
            focusedNode = virtualViews.get(focusedId);
        }

        AccessibilityNodeInfoCompat next;
        // 1 and 2 are forward and backward; 17, 33, 66 and 130 are the four arrow directions named
        // in the message below.
        if (direction != 1 && direction != 2) {
            if (direction != 17 && direction != 33 && direction != 66 && direction != 130) {
                Errors2.fail("direction must be one of {FOCUS_FORWARD, FOCUS_BACKWARD, FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
            }

            // The start rect is chosen in this order: the focused node's screen bounds; else the
            // caller's host-local rect shifted by the host's screen position minus its scroll;
            // else a zero-thickness strip on the host edge opposite the direction, shifted to the
            // screen.
            Rect bounds = new Rect();
            int currentFocusedId = this.focusedId;
            if (currentFocusedId != Integer.MIN_VALUE) {
                this.setBoundsInParent(currentFocusedId, bounds);
            } else if (previouslyFocusedRect != null) {
                bounds.set(previouslyFocusedRect);
                this.hostView.getLocationOnScreen(this.screenLocation);
                bounds.offset(this.screenLocation[0] - this.hostView.getScrollX(), this.screenLocation[1] - this.hostView.getScrollY());
            } else {
                getDirectionBounds(this.hostView, direction, bounds);
                this.hostView.getLocationOnScreen(this.screenLocation);
                bounds.offset(this.screenLocation[0], this.screenLocation[1]);
            }

            next = FocusFinder.findNextFocusByRect(virtualViews, NODE_LIST_ADAPTER, SET_BOUNDS_CALLBACK, focusedNode, bounds, direction);
        } else {
            boolean isLayoutRtl = this.hostView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            next = FocusFinder.findNextFocus(virtualViews, NODE_LIST_ADAPTER, SET_BOUNDS_CALLBACK, focusedNode, direction, isLayoutRtl, false);
        }

        if (next != null) {
            // Maps the chosen node back to its id through its position in the map.
            virtualViewId = virtualViews.keyAt(virtualViews.indexOfValue(next));
        }

        return this.requestVirtualFocus(virtualViewId);
    }


    /**
     * Each call creates and validates a new node for every listed id, so every focus move pays a
     * cost that grows with the item count.
     */
    public final SortedIntMap<AccessibilityNodeInfoCompat> createNodeMap() {
        List<Integer> virtualViewIds = new ArrayList<>();
        this.getVirtualViewIds(virtualViewIds);
        SortedIntMap<AccessibilityNodeInfoCompat> virtualViews = new SortedIntMap<>();

        for (int index = 0; index < virtualViewIds.size(); ++index) {
            AccessibilityNodeInfoCompat node = this.createNode(virtualViewIds.get(index).intValue());
            virtualViews.insert(virtualViewIds.get(index).intValue(), node);
        }

        return virtualViews;
    }

    @Override
    public void onRequestSendAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onRequestSendAccessibilityEvent(host, event);
        this.onPopulateHostEvent(event);
    }

    @Override
    public AccessibilityHelper getAccessibilityNodeProvider(View host) {
        VirtualNodeProvider provider = this.nodeProvider;
        if (provider == null) {
            provider = new VirtualNodeProvider();
            this.nodeProvider = provider;
        }

        return provider;
    }

    /**
     * Empty hook; override it to add data to host events.
     */
    public void onPopulateHostEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        this.onPopulateNodeInfo(info);
    }

    /**
     * Fills the list with the virtual ids; createNodeForHost adds them as children in this order,
     * and no id may be -1 or Integer.MIN_VALUE, which mean host and none.
     */
    public abstract void getVirtualViewIds(List<Integer> virtualViewIds);

    /**
     * Takes host-local coordinates and returns the item's id, or Integer.MIN_VALUE when no item is
     * there; onHoverEvent treats Integer.MIN_VALUE as unhandled.
     */
    public abstract int getVirtualViewAt(float x, float y);

    public abstract void onPopulateNodeInfo(AccessibilityNodeInfoCompat node);

    /**
     * Must set text or a content description and parent or screen bounds, and must not add either
     * accessibility-focus action; createNode enforces all three.
     */
    public abstract void onPopulateNodeForVirtualView(int idx, AccessibilityNodeInfoCompat node);

    public void onPopulateEventForVirtualView(int idx, AccessibilityEvent event) {
    }

    /**
     * Receives every action that performVirtualViewAction does not handle itself, plus the clicks
     * from clickFocusedVirtualView.
     */
    public abstract boolean onPerformActionForVirtualView(int idx, int action, Bundle arguments);

    /**
     * Called on each input focus change, before the matching event is sent.
     */
    public abstract void onVirtualViewFocusChanged(int idx, boolean hasFocused);

    /**
     * -1 stands for the host; any other id is a virtual item.
     */
    public AccessibilityNodeInfoCompat createNodeForVirtualView(int virtualViewId) {
        return virtualViewId == -1 ? this.createNodeForHost() : this.createNode(virtualViewId);
    }

    /**
     * Sets defaults, lets the subclass fill the node and checks the result. It then adds the focus
     * state and actions that the helper owns, and fills screen bounds clipped to the host's
     * visible area.
     */
    public final AccessibilityNodeInfoCompat createNode(int virtualViewId) {
        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        node.setEnabled(true);
        node.setFocusable(true);
        node.setClassName("android.view.View");
        // Both bounds start as the sentinel so the checks below can tell which ones the callback
        // set.
        Rect boundsChecker = INVERTED_BOUNDS;
        node.setBoundsInParent(boundsChecker);
        node.setBoundsInScreen(boundsChecker);
        node.setParent(this.hostView);
        this.onPopulateNodeForVirtualView(virtualViewId, node);
        if (node.getText() == null && node.getContentDescription() == null) {
            StateErrors.fail("Callbacks must add text or a content description in populateNodeForVirtualViewId()");
            return null;
        } else {
            node.getBoundsInParent(this.parentBounds);
            node.getBoundsInScreen(this.hostBounds);
            if (this.parentBounds.equals(boundsChecker) && this.hostBounds.equals(boundsChecker)) {
                StateErrors.fail("Callbacks must set parent bounds or screen bounds in populateNodeForVirtualViewId()");
                return null;
            } else {
                int actions = node.getActions();
                if ((actions & AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS) != 0) {
                    StateErrors.fail("Callbacks must not add ACTION_ACCESSIBILITY_FOCUS in populateNodeForVirtualViewId()");
                    return null;
                } else if ((actions & AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS) != 0) {
                    StateErrors.fail("Callbacks must not add ACTION_CLEAR_ACCESSIBILITY_FOCUS in populateNodeForVirtualViewId()");
                    return null;
                } else {
                    node.setPackageName(this.hostView.getContext().getPackageName());
                    node.setSource(this.hostView, virtualViewId);
                    // Accessibility focus follows hoveredId, and the opposite action is offered so
                    // a service can either take or drop it.
                    if (this.hoveredId == virtualViewId) {
                        node.setAccessibilityFocused(true);
                        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS);
                    } else {
                        node.setAccessibilityFocused(false);
                        node.addAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS);
                    }

                    boolean focused = false;
                    if (this.focusedId == virtualViewId) {
                        focused = true;
                    }

                    // Input focus follows focusedId: the focused node offers clear focus (2), and
                    // an unfocused focusable node offers focus (1).
                    if (focused) {
                        node.addAction(2);
                    } else if (node.isFocusable()) {
                        node.addAction(1);
                    }

                    node.setFocused(focused);
                    this.hostView.getLocationOnScreen(this.screenLocation);
                    // Screen bounds not set by the callback: derive them from the parent bounds.
                    if (this.hostBounds.equals(boundsChecker)) {
                        this.computeNodeBounds(node, this.parentBounds);
                        node.getBoundsInScreen(this.hostBounds);
                    }

                    // Clips to the host's visible part in screen coordinates. For a host at screen
                    // (100, 200) with no scroll and local visible rect (0, 0, 300, 400), the
                    // visible area is (100, 200, 400, 600), and a node at (350, 250, 450, 300)
                    // becomes (350, 250, 400, 300). With no overlap the earlier screen bounds stay
                    // and the node is not marked visible.
                    if (this.hostView.getLocalVisibleRect(this.visibleBounds)) {
                        this.visibleBounds.offset(this.screenLocation[0] - this.hostView.getScrollX(), this.screenLocation[1] - this.hostView.getScrollY());
                        if (this.hostBounds.intersect(this.visibleBounds)) {
                            node.setBoundsInScreen(this.hostBounds);
                            if (this.isVisibleToUser(this.hostBounds)) {
                                node.setVisibleToUser(true);
                            }
                        }
                    }

                    return node;
                }
            }
        }
    }

    /**
     * Sends nothing for Integer.MIN_VALUE, while accessibility is off, or when the host has no
     * parent; otherwise the parent's answer is returned.
     */
    public final boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        if (virtualViewId != Integer.MIN_VALUE && this.accessibilityManager.isEnabled()) {
            ViewParent parent = this.hostView.getParent();
            if (parent == null) {
                return false;
            } else {
                AccessibilityEvent event = this.createEvent(virtualViewId, eventType);
                return parent.requestSendAccessibilityEvent(this.hostView, event);
            }
        } else {
            return false;
        }
    }

    /**
     * -1 builds a host event, and any other id builds an event for that virtual item.
     */
    public final AccessibilityEvent createEvent(int virtualViewId, int eventType) {
        return virtualViewId == -1 ? this.createEventForHost(eventType) : this.createEventForVirtualView(virtualViewId, eventType);
    }

    public final AccessibilityEvent createEventForHost(int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        this.hostView.onInitializeAccessibilityEvent(event);
        return event;
    }

    /**
     * Copies text and state from a freshly built node and lets the subclass add more. It then
     * requires some text or description before setting class, source and package.
     */
    public final AccessibilityEvent createEventForVirtualView(int virtualViewId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        AccessibilityNodeInfoCompat node = this.createNodeForVirtualView(virtualViewId);
        event.getText().add(node.getText());
        event.setContentDescription(node.getContentDescription());
        event.setScrollable(node.isScrollable());
        event.setPassword(node.isPassword());
        event.setEnabled(node.isEnabled());
        event.setChecked(node.isChecked());
        this.onPopulateEventForVirtualView(virtualViewId, event);
        if (event.getText().isEmpty() && event.getContentDescription() == null) {
            StateErrors.fail("Callbacks must add text or a content description in populateEventForVirtualViewId()");
            return null;
        } else {
            event.setClassName(node.getClassName());
            AccessibilityRecordCompat.setSource(event, this.hostView, virtualViewId);
            event.setPackageName(this.hostView.getContext().getPackageName());
            return event;
        }
    }

    /**
     * Lists each virtual id as a child of the host; a host that already reports real children
     * cannot also take virtual ones.
     */
    public final AccessibilityNodeInfoCompat createNodeForHost() {
        AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain(this.hostView);
        ViewCompat.onInitializeAccessibilityNodeInfo(this.hostView, info);
        ArrayList<Integer> virtualViewIds = new ArrayList<>();
        this.getVirtualViewIds(virtualViewIds);
        int realNodeCount = info.getChildCount();
        if (realNodeCount > 0 && virtualViewIds.size() > 0) {
            StateErrors.fail("Views cannot have both real and virtual children");
            return null;
        } else {
            int index = 0;

            for (int count = virtualViewIds.size(); index < count; ++index) {
                info.addChild(this.hostView, virtualViewIds.get(index).intValue());
            }

            return info;
        }
    }

    /**
     * Turns parent-relative bounds into screen bounds by adding the top-left corner of each
     * virtual parent up the chain until parentVirtualId is -1, then the host's screen position
     * minus its scroll. For example, (10, 10, 50, 30) under one parent at (100, 0), in an
     * unscrolled host at screen (0, 200), gives (110, 210, 150, 230).
     */
    public final void computeNodeBounds(AccessibilityNodeInfoCompat node, Rect outBounds) {
        node.setBoundsInParent(outBounds);
        Rect absoluteBounds = new Rect();
        absoluteBounds.set(outBounds);
        if (node.parentVirtualId != -1) {
            AccessibilityNodeInfoCompat parent = AccessibilityNodeInfoCompat.obtain();
            Rect parentBounds = new Rect();
            AccessibilityNodeInfoCompat current = node;

            // Walk up the virtual parents, adding each parent's offset.
            while (true) {
                int parentId = current.parentVirtualId;
                if (parentId == -1) {
                    break;
                }
                parent.setVirtualParent(this.hostView, -1);
                parent.setBoundsInParent(INVERTED_BOUNDS);
                this.onPopulateNodeForVirtualView(parentId, parent);
                parent.getBoundsInParent(parentBounds);
                absoluteBounds.offset(parentBounds.left, parentBounds.top);
                current = parent;
            }

            parent.recycle();
        }

        this.hostView.getLocationOnScreen(this.screenLocation);
        absoluteBounds.offset(this.screenLocation[0] - this.hostView.getScrollX(), this.screenLocation[1] - this.hostView.getScrollY());
        node.setBoundsInScreen(absoluteBounds);
    }

    /**
     * Needs non-empty bounds, a visible window, and every ancestor View visible with alpha above
     * 0. The walk must end at a non-View parent; ending at null means the host is detached, which
     * also counts as not visible.
     */
    public final boolean isVisibleToUser(Rect bounds) {
        if (bounds != null && !bounds.isEmpty()) {
            if (this.hostView.getWindowVisibility() != 0) {
                return false;
            } else {
                ViewParent current;
                for (current = this.hostView.getParent(); current instanceof View; current = ((View) current).getParent()) {
                    View viewParent = (View) current;
                    if (viewParent.getAlpha() <= 0.0F || viewParent.getVisibility() != View.VISIBLE) {
                        return false;
                    }
                }

                return current != null;
            }
        } else {
            return false;
        }
    }

    /**
     * -1 targets the host; any other id targets a virtual item.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return virtualViewId != -1 ? this.performVirtualViewAction(virtualViewId, action, arguments) : this.performHostAction(action, arguments);
    }


    /**
     * Focus and accessibility-focus actions are handled here so the helper's ids stay in step with
     * the events; every other action goes to the subclass.
     */
    public final boolean performVirtualViewAction(int virtualViewId, int action, Bundle arguments) {
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_FOCUS:
                return this.requestVirtualFocus(virtualViewId);
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_FOCUS:
                return this.clearFocus(virtualViewId);
            case AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS:
                return this.enterVirtualHover(virtualViewId);
            case AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS:
                return this.clearHover(virtualViewId);
            default:
                return this.onPerformActionForVirtualView(virtualViewId, action, arguments);
        }
    }

    public final boolean performHostAction(int action, Bundle arguments) {
        return this.hostView.performAccessibilityAction(action, arguments);
    }

    /**
     * Writes the node's screen bounds into the rect, which moveFocus needs in order to match
     * SET_BOUNDS_CALLBACK.
     */
    public final void setBoundsInParent(int virtualViewId, Rect bounds) {
        AccessibilityNodeInfoCompat node = this.createNodeForVirtualView(virtualViewId);
        node.getBoundsInScreen(bounds);
    }

    /**
     * Returns a zero-thickness strip just outside the edge that focus enters from. For a 200 by
     * 100 host and FOCUS_UP it is (0, 100, 200, 100), the bottom edge, so an upward search can
     * reach every item.
     */
    public static Rect getDirectionBounds(View host, int direction, Rect outRect) {
        int width = host.getWidth();
        int height = host.getHeight();
        switch (direction) {
            case View.FOCUS_DOWN:
                outRect.set(0, -1, width, -1);
                break;
            case View.FOCUS_UP:
                outRect.set(0, height, width, height);
                break;
            case View.FOCUS_LEFT:
                outRect.set(width, 0, width, height);
                break;
            case View.FOCUS_RIGHT:
                outRect.set(-1, 0, -1, height);
                break;
            default:
                Errors2.fail("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return null;
        }

        return outRect;
    }

    /**
     * Forwards node creation, actions and focus lookups from accessibility services to the
     * enclosing helper.
     */
    public class VirtualNodeProvider extends AccessibilityHelper {

        @Override
        public AccessibilityNodeInfoCompat createNodeInfo(int virtualViewId) {
            AccessibilityNodeInfoCompat node = ExploreByTouchHelper.this.createNodeForVirtualView(virtualViewId);
            // Returns a copy, which the caller owns apart from the node the helper built.
            return AccessibilityNodeInfoCompat.obtain(node);
        }

        @Override
        public boolean performAction2(int virtualViewId, int action, Bundle arguments) {
            return ExploreByTouchHelper.this.performAction(virtualViewId, action, arguments);
        }

        @Override
        public AccessibilityNodeInfoCompat findFocusNode(int focus) {
            // Focus type 2 asks for accessibility focus and is answered from hoveredId; any other
            // type gets the input-focused item.
            int hostNode = focus == 2 ? ExploreByTouchHelper.this.getHoveredId() : ExploreByTouchHelper.this.getFocusedId();
            return hostNode == Integer.MIN_VALUE ? null : this.createNodeInfo(hostNode);
        }
    }
}
