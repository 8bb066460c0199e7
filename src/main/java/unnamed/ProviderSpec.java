package unnamed;

public interface ProviderSpec<T> {
  ConverterType<T> type();

  default int priority() {
    return 0;
  }

  AsyncProducer.Factory<T> getFactory();
}
