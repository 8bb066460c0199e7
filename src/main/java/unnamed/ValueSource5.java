package unnamed;

public interface ValueSource5<T> extends CoroutineJob {


    T currentValue();


    Object subscribe(ValueContinuation<? super T> cont);



    Tagged2<T> toSource();

}
