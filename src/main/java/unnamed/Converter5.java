/*
 * Contract: take an input ParentNode, convert it to a ContextRef, and apply that ContextRef to a
 * target node.
 */
package unnamed;

public interface Converter5 {
    ParentNode getInput();

    ContextRef convert(ParentNode input);

    ParentNode apply(ParentNode target, ContextRef reader);
}
