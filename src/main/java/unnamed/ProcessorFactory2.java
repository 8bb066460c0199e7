package unnamed;

public final class ProcessorFactory2 {

    public static final ProcessorFactory2 INSTANCE;

    public ProcessorFactory2() {
    }

    public final AudioIntentHandler create(int processorId) {
        // Only id 8 yields a handler, TtsCommand, matching its SYNTH_TTS. Every other id gives
        // null.
        return processorId != 8 ? null : (AudioIntentHandler)(new TtsCommand());
    }

    static {
        ProcessorFactory2 instance = new ProcessorFactory2();
        INSTANCE = instance;
    }
}
