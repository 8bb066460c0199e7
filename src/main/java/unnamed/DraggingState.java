/*
 * Gesture handler for the dragging phase: it reports DRAGGING and asks the controller to refresh
 * both on entry and on every incoming event.
 */
package unnamed;

public final class DraggingState extends GestureStateHandler {
    public final DragState dragState = DragState.DRAGGING;
    
    @Override
    public void onEnter() {
        super.onEnter();
        getController().refresh();
    }
    
    @Override
    public DragState getDragState() {
        return this.dragState;
    }
    
    @Override
    public void onEvent(Object event) {
        getController().refresh();
    }
}
