/*
 * Single-method contract that maps one Node2 to another.
 */
package unnamed;

public interface Transformer6
{
    Node2 transform(Node2 node);
}
