package unnamed;

/**
 * Holds protobuf schema data in public fields and has no constructor, so the fields stay null or
 * false until other code assigns them. getConfig returns unknownFields, isEnabled returns
 * initialized and getPayload returns schema. The array getters hand back the stored arrays
 * themselves.
 */
public final class ProtoFieldSet implements ProtoSchemaInfo {
    public int[] offsets;
    public e98 schema;
    public androidx.datastore.preferences.protobuf.throw_[] fieldInfos;
    public androidx.datastore.preferences.protobuf.MessageLite unknownFields;
    public boolean initialized;

    @Override
    public androidx.datastore.preferences.protobuf.MessageLite getConfig() {
        return unknownFields;
    }

    @Override
    public boolean isEnabled() {
        return initialized;
    }

    @Override
    public e98 getPayload() {
        return schema;
    }

    public int[] getOffsets() {
        return this.offsets;
    }

    public androidx.datastore.preferences.protobuf.throw_[] getFieldInfos() {
        return this.fieldInfos;
    }
}
