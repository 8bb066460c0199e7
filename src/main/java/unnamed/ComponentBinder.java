/*
 * On bind, stores the service as state, passes it to the holder, and then calls the onBind hook.
 * The base hook throws, so subclasses must override it.
 */
package unnamed;

public class ComponentBinder extends BaseHolder<ComponentData, ComponentState> {
    public ComponentBinder() {
        super(new ComponentState());
    }

    @Override
    public final void bind(ByteSource4 service) {
        this.state = service;
        this.holder.onBind(service);
        onBind(service);
    }

    public void onBind(ByteSource4 service) {
        throw null;
    }
}
