package unnamed;

public interface PriorityProvider {

	default int priority() {
		return 0;
	}

	FactoryRegistry.Factory getFactory();
}
