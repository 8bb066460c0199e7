/*
 * Holds a fixed array of Choice items plus three settings that the fluent overrides change in
 * place: atMost stores state, atLeast stores position, and not sets prepared. Each returns this
 * same instance, so calls can chain.
 */
package unnamed;

public class ChoiceSet extends Condition2 {
    /**
     * Both stay -1 until atMost or atLeast assigns them.
     */
    public int state = -1, position = -1;

    public boolean prepared = false;

    public final Choice[] items;

    public ChoiceSet(Choice... items) {
        this.items = items;
    }

    public int getState() {
        return state;
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public Condition2 not() {
        prepared = true;
        return this;
    }

    @Override
    public Condition2 atLeast(int position) {
        this.position = position;
        return this;
    }

    public Choice[] getItems() {
        return items;
    }

    @Override
    public Condition2 atMost(int state) {
        this.state = state;
        return this;
    }

    public int getPosition() {
        return position;
    }
}
