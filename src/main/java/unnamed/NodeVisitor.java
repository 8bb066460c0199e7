/*
 * Callback interface with one void method per node type. An implementer supplies a handler for
 * each method, and a caller holding a node invokes the method whose parameter type matches it. No
 * order of calls is fixed here.
 */
package unnamed;

public interface NodeVisitor {
    void visitTransient(VisitorNode2 visitorNode2);

    void visitVolatile(Visitable visitable);

    /**
     * Method names are paired with parameter types that the name alone does not reveal, such as
     * visitBreak taking a LiteralNode and visitCase an OrderedList, so pick the method by
     * parameter type.
     */
    void visitBreak(LiteralNode literalNode);

    void visitGoto(GotoNode gotoNode);

    void visitFinally(VisitorNode visitorNode);

    void visitCatch(CatchNode catchNode);

    void visitThrows(NamedValue namedValue);

    void visitThrow(ThrowNode throwNode);

    void visitClass(ClassNode classNode);

    void visitExtends(NamedItem namedItem);

    void visitConst(Token token);

    void visitFinal(FinalNode finalNode);

    void visitStrictfp(VisitableBase visitableBase);

    void visitNative(ActionLink actionLink);

    void visitPrivate(TitledVisitable titledVisitable);

    void visitProtected(Navigation navigation);

    void visitElse(ElseNode elseNode);

    void visitCase(OrderedList orderedList);

    void visitWhile(NavigationLink navigationLink);

    void visitImport(ImportNode importNode);

    void visitSwitch(BulletList bulletList);

    void visitContinue(VisitableNode visitableNode);

    void visitSuper(VisitableNode2 visitableNode2);
}
