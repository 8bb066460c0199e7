package unnamed;

public interface Dispatcher2 {

    Converter4<jab, ConverterValue> load(String storagePath);
    void dispatch(Callback requestPairCallback);

    interface Callback {}

}
