/*
 * Registers one encoder for rollout data in a TypedRegistry. configure maps both RolloutAssignment
 * and RolloutEventRecord to the same encoder instance. That encoder writes five named fields in a
 * fixed order through a ValueWriter2: four as values and templateVersion as a long.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoderConfig implements EncoderConfigurator {
    /**
     * configure keeps no state, so this single shared instance can configure any number of
     * registries.
     */
    public static final EncoderConfigurator CONFIG = new RolloutEncoderConfig();

    @Override
    public void configure(TypedRegistry<?> registry) {
        registry.register(RolloutAssignment.class, RolloutAssignmentEncoder.INSTANCE);
        registry.register(RolloutEventRecord.class, RolloutAssignmentEncoder.INSTANCE);
    }

    public static final class RolloutAssignmentEncoder implements ObjectEncoder<RolloutAssignment> {

        public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
        /**
         * Each descriptor is created once and reused; its string names one field written by
         * encode.
         */
        public static final FieldDescriptor rolloutId = FieldDescriptor.of("rolloutId");
        public static final FieldDescriptor parameterKey  = FieldDescriptor.of("parameterKey");
        public static final FieldDescriptor parameterValue = FieldDescriptor.of("parameterValue");
        public static final FieldDescriptor variantId = FieldDescriptor.of("variantId");
        public static final FieldDescriptor templateVersion = FieldDescriptor.of("templateVersion");

        @Override
        public void encode(RolloutAssignment assignment, ValueWriter2 valueWriter) throws IOException {
            valueWriter.writeValue(rolloutId, assignment.getRolloutId());
            valueWriter.writeValue(parameterKey, assignment.getParameterKey());
            valueWriter.writeValue(parameterValue, assignment.getParameterValue());
            valueWriter.writeValue(variantId, assignment.getVariantId());
            // templateVersion is the one field written through writeLong instead of writeValue.
            valueWriter.writeLong(templateVersion, assignment.getTemplateVersion());
        }
    }
}
