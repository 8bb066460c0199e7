/*
 * Pairs a name with a handler that wraps each incoming SqlStatement in a new SqlStatementWrapper
 * before passing it to the given function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NamedAction {
    public final String name;
    public final Function1<SqlStatement, Unit> handler;

    public NamedAction(String name2, Function1<? super SqlStatement, Unit> function1) {
        this.name = name2;
        // The caller's function never sees the raw statement, only a fresh wrapper built on each
        // call.
        this.handler = statement -> invokeWrapped(function1, statement);
    }

    public static Unit invokeWrapped(Function1 function1, SqlStatement statement) {
        function1.invoke(new SqlStatementWrapper(statement));
        return Unit.INSTANCE;
    }

    public final Function1<SqlStatement, Unit> getHandler() {
        return this.handler;
    }

    public final String getName() {
        return this.name;
    }
}
