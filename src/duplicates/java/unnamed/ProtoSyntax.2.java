package unnamed;

/**
 * The syntax of a .proto file.
 */
public enum ProtoSyntax {
  PROTO2,
  PROTO3,
  EDITIONS,
}
