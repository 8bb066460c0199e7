/*
 * Shows a dialog of actions that come from an ItemSource3 controller, and carries an opaque result
 * object that callers read back through get(). The Factory builds each instance, sets its
 * controller and stores the result reference. At initialization, shouldInitialize copies the
 * controller's items into actions, or refuses to initialize when there is no controller or the
 * list is empty. createEventBus then builds an ActionContext around a new GridFragment.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ActionSheetFragment extends BaseDialogFragment3 implements ValueOwner {
    /**
     * Single shared Factory; it is the only code shown that sets controller and result on a new
     * fragment.
     */
    public static final Factory Factory = new Factory(null);

    /**
     * Filled by shouldInitialize from the controller's items; getActions goes to the lateinit
     * helper if this is read before that.
     */
    public List<? extends Item2> actions;
    public ItemSource3 controller;
    /**
     * Opaque value set only through setResult at creation and returned unchanged by get().
     */
    public Object result;

    /**
     * Static setter that Factory.create uses to attach the caller's dataRef to the new fragment.
     */
    public static final void setResult(ActionSheetFragment $this, Object result) {
        $this.result = result;
    }

    /**
     * Returns the copied action list, or hands off to the lateinit helper while it is still null.
     */
    public final List<Item2> getActions() {
        List raw = this.actions;
        if (raw != null) {
            return raw;
        }
        KotlinStubsKt.throwLateinitNotInitialized("actions");
        return null;
    }

    public final void setActions(List<? extends Item2> value) {
        Objects.requireNonNull(value);
        this.actions = value;
    }

    /**
     * Same lateinit pattern as getActions; shouldInitialize checks the field directly first so
     * that it never reaches this failure path.
     */
    public final ItemSource3 getController() {
        ItemSource3 ctrl = this.controller;
        if (ctrl != null) {
            return ctrl;
        }
        KotlinStubsKt.throwLateinitNotInitialized("controller");
        return null;
    }

    public final void setController(ItemSource3 value) {
        Objects.requireNonNull(value);
        this.controller = value;
    }

    public Object get() {
        return this.result;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base style is applied after super.onCreate, so it acts on the style the base class
        // has already set.
        StyleDefaults.applyBaseStyle(getStyle());
    }

    /**
     * Without a controller, or when it has no items, events are not set up. Otherwise the actions
     * are copied here, which createEventBus depends on.
     */
    public boolean shouldInitialize(Bundle savedInstanceState) {
        if (this.controller == null) {
            return false;
        }
        List<Item2> rawList = getController().getItems();
        if (rawList.isEmpty()) {
            return false;
        }
        setActions(rawList);
        return super.shouldInitialize(savedInstanceState);
    }

    /**
     * The bundle is not read; every call builds a fresh ActionContext holding one new
     * GridFragment.
     */
    public ActionContext createEventBus(Bundle bundle) {
        return ActionContext.addItemDefault(new ActionContext(), new GridFragment(), null, 2, null);
    }

    public static final class Factory {
        public Factory() {

        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * Uses a new DefaultTaskList as the controller, so the caller only has to supply the
         * result object.
         */
        public final ActionSheetFragment createWithResult(@NonNull Object dataRef) {
            Objects.requireNonNull(dataRef);
            return create(new DefaultTaskList(), dataRef);
        }


        /**
         * The controller is required, but dataRef may be null and is stored as given.
         */
        public final ActionSheetFragment create(@NonNull ItemSource3 controller, Object dataRef) {
            Objects.requireNonNull(controller);
            ActionSheetFragment fragment = new ActionSheetFragment();
            fragment.setController(controller);
            ActionSheetFragment.setResult(fragment, dataRef);
            return fragment;
        }

        public static ActionSheetFragment create$default(Factory this_, ItemSource3 controller, Object dataRef, int mask, Object th) {
            // bit 2 of the mask: dataRef was omitted
            if ((mask & 2) != 0) {
                dataRef = null;
            }
            // With mask 2, create(controller, null) is called; with mask 0, the caller's dataRef
            // is kept.
            return this_.create(controller, dataRef);
        }
    }
}
