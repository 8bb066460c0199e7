/*
 * Base binding that extends Router and holds an EditionMode descriptor, two flags fixed at
 * construction, and a PlanStateMachine model that is set after construction. setModel or bindModel
 * must run before getModel or onResult, because getModel reports an uninitialized model while the
 * field is null. Subclasses override the hook methods, which by default return false or -1.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractModelBinding extends Router {
    public PlanStateMachine model;
    public final EditionMode descriptor;
    public final boolean fixedSize;
    public final boolean nullable;

    public AbstractModelBinding(EditionMode editionMode, boolean fixedSize, boolean nullable) {
        this.descriptor = editionMode;
        this.fixedSize = fixedSize;
        this.nullable = nullable;
    }

    public final void setModel(PlanStateMachine model) {
        // getClass() serves as a null check, so a null model throws here instead of being stored.
        model.getClass();
        this.model = model;
    }

    public boolean canDismiss() {
        return false;
    }

    public final void bindModel(PlanStateMachine model) {
        model.getClass();
        setModel(model);
    }

    public boolean shouldContinue(long byteSize) {
        return false;
    }

    public final boolean isFixedSize() {
        return fixedSize;
    }

    public final boolean isNullable() {
        return nullable;
    }

    public final EditionMode getDescriptor() {
        return descriptor;
    }

    public final PlanStateMachine getModel() {
        final PlanStateMachine model = this.model;
        if (model != null) {
            return model;
        }
        // Reached only when no model was set; the helper reports the missing value under the name
        // "model".
        KotlinStubsKt.throwLateinitNotInitialized("model");
        return null;
    }

    public boolean isCancelable() {
        return false;
    }

    @Override
    public void onResult(Object event) {
        super.onResult(event);
        // Once the router has handled the event, the model republishes its state, which requires a
        // model to be bound.
        getModel().publishState();
    }

    public void onSizeChanged(int size) {
    }

    /**
     * -1 is the default for subclasses that define no timeout.
     */
    public long getTimeout() {
        return -1L;
    }

    public boolean isDirty() {
        return false;
    }

    public AbstractModelBinding(EditionMode editionMode, boolean fixedSize, boolean nullable, DefaultConstructorMarker defaultConstructorMarker) {
        this(editionMode, fixedSize, nullable);
    }

}
