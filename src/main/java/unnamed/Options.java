package unnamed;

public interface Options {
    boolean isEnabled();

    androidx.datastore.preferences.protobuf.abstract_ getConfig();

    ProtoSyntax getPayload();
}
