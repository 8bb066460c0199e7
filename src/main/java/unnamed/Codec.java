package unnamed;

public interface Codec {

    int remaining();

    void init(boolean forEncryption, Buffer2 params);

    void reset();

    int process(byte[] buff, int size, byte[] counter, int counterSize);

    String getAlgorithm();

}
