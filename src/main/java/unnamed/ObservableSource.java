/*
 * Lets observers subscribe and then receive each Provider8 value through onNext.
 */
package unnamed;

public interface ObservableSource<T> {
    void subscribe(Observer<T> observer);

    public interface Observer<T> {
        public void onNext(Provider8<T> newFuture);
    }
}
