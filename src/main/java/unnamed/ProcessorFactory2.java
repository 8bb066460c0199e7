package unnamed;

public final class ProcessorFactory2 {

    public static final ProcessorFactory2 INSTANCE;

    public ProcessorFactory2() {
    }

    public final AudioIntentFilter create(int processorId) {
        // Only id 8 yields a handler, SynthesizeIntentHandler, matching the code its intent
        // carries. Every other id gives null.
        return processorId != 8 ? null : (AudioIntentFilter)(new SynthesizeIntentHandler());
    }

    static {
        INSTANCE = new ProcessorFactory2();
    }
}
