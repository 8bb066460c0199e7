/*
 * Decides whether a message matches by evaluating the listener group's sink expression as an EL
 * boolean against an ElContext built around the message. The ExpressionFactory is created once,
 * when FactoryHolder is first loaded, and isAvailable reports whether a factory was obtained.
 * Evaluation errors are not thrown: they are sent to the group as an ErrorEvent that carries the
 * message, and the message is treated as not matching.
 */
package unnamed;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;

public class ElExpressionEvaluator implements MatchPredicate {

    public ElExpressionEvaluator() {
    }

    public static final boolean isAvailable() {
        return ElExpressionEvaluator.FactoryHolder.FACTORY != null;
    }

    public static final ExpressionFactory getFactory() {
        return ElExpressionEvaluator.FactoryHolder.FACTORY;
    }

    @Override
    public boolean matches(Object message, ListenerGroup context) {
        // Invoke the el-expression stuff
        return this.evaluate(context.getSink().getExpression(), new ElContext(message), context, message);
    }

    public final boolean evaluate(String expression, ElContext resolver, ListenerGroup context, Object message) {
        Class<Boolean> returnType = Boolean.class;
        ValueExpression expr = getFactory().createValueExpression(resolver, expression, returnType);
        // use getter
        try {
            // Unboxing happens inside the try, so a null value from getValue is caught below like
            // any other error and yields false.
            return ((Boolean) expr.getValue(resolver));
        } catch (Throwable expressionError) {
            ErrorEvent errorCreator = new ErrorEvent(expressionError, "Error while evaluating EL expression on message", context);
            context.dispatch(errorCreator.withPayload(message));
            return false;
        }
    }

    public static final class FactoryHolder {

        /**
         * The holder class loads on first use, so the factory lookup runs once and only when it is
         * first needed.
         */
        public static final ExpressionFactory FACTORY = createFactory();

        public static final ExpressionFactory createFactory() {
            try {
                // A RuntimeException from the lookup leaves FACTORY null, and isAvailable then
                // reports false.
                return ExpressionFactory.newInstance();
            } catch (RuntimeException t) {
                // no EL implementation available
                return null;
            }
        }

    }

}
