package unnamed;

/**
 * Passes the first entry's fields and the second option's fields through RangeUtils2 bounds. It
 * then adds the rebuilt entry and option back onto the config builder.
 */
public final class RetrySettingsTransformer implements Transformer2 {
   @Override
   public Message2 transform(Message2 config) {
        var wrapper = MessageBuilderWrapper.companion.wrap(config.toBuilder());

        // First entry
        var attempt = ProtoWrapper2.companion.create(wrapper.getFirstEntry().toBuilder());
        attempt.setCount(RangeUtils2.maxInt(attempt.getCount(), 5000));
        attempt.setColor(RangeUtils2.maxInt(attempt.getColor(), 0));
        attempt.setSize(RangeUtils2.maxInt(attempt.getSize(), 0));
        attempt.setSpacing(RangeUtils2.maxFloat(attempt.getSpacing(), 0.1F));
        attempt.setRatio(RangeUtils2.coerceInFloat(attempt.getRatio(), 0.0f, 100.0f));
        wrapper.addEntry(attempt.build());

        // Second entry
        var delayOption = ProtoWrapper3.companion.wrap(wrapper.getSecondEntry().toBuilder());
        delayOption.setStep(RangeUtils2.maxInt(delayOption.getStart(), 1000));
        delayOption.setStart(RangeUtils2.maxInt(delayOption.getEnd(), 1000));
        delayOption.setEnd(RangeUtils2.maxInt(delayOption.getStep(), 1000));
        delayOption.setLimit( RangeUtils2.maxInt(delayOption.getLimit(), 1000));
        wrapper.addOption(delayOption.build());

        return wrapper.build();
    }
}
