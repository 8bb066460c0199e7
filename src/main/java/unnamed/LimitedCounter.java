/*
 * Reports a fixed limit taken from ResourceIds12.counterLimit.
 */
package unnamed;

public final class LimitedCounter extends Component {
    public final int limit = ResourceIds12.counterLimit;

    @Override
    public int getLimit() {
        return this.limit;
    }
}
