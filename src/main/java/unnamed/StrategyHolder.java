/*
 * A BaseFlag built with an enabled state that also holds a Strategy fixed at construction.
 */
package unnamed;

public class StrategyHolder extends BaseFlag {
	public final Strategy strategy;

	public Strategy getStrategy() {
		return this.strategy;
	}

	public StrategyHolder(boolean enabled, Strategy strategy) {
		super(enabled);
		this.strategy = strategy;
	}
}
