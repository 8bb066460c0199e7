/*
 * Adapts a StateNode to ParentNode. getParent wraps the node's parent in a new wrapper on each
 * call. setParent unwraps its argument, so any ParentNode that is not a StateWrapper throws
 * ClassCastException.
 */
package unnamed;

public class StateWrapper implements ParentNode {
    public final StateNode state;

    public StateWrapper(StateNode stateNode) {
        this.state = stateNode;
    }

    @Override
    public ParentNode getParent() {
        return new StateWrapper(this.state.getParent());
    }

    @Override
    public void setParent(ParentNode node) {
        StateWrapper wrapper = (StateWrapper) node;
        this.state.setParent(wrapper.state);
    }

    public StateNode getState() {
        return this.state;
    }
}
