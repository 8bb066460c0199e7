package unnamed;

public enum ProtoSyntax {
  /** Syntax for proto2 files. */
  PROTO2,

  /** Syntax for proto3 files. */
  PROTO3,

  /** Syntax for protobuf files using editions. */
  EDITIONS
}
