package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so annotated methods can be found by reflection; it can also mark other
 * annotation types.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface Subscribe {
	/** 是否启用，默认为 true。 */
	boolean enabled() default true;
	
	/** 过滤器数组。 */
	SubscribeFilter[] filters() default {};
	
	/** 调用器类型，根据它来调用订阅函数。 */
	Class<? extends AbstractMessageHandler> invocation() default Placeholder2.class;

    // Defaults to 0 for methods that do not set it.
    int priority() default 0;

/** 分发模式（线程模式）。 */
	ExecutionMode delivery() default ExecutionMode.Synchronously;

    String condition() default "";
	
	/** 是否拒绝接收事件的子类型，比如事件是 `Dog` 类型，默认情况子类 `Husky` 类型的事件也会被接收，
     * 但是如果 rejectSubtypes 为 true，则只接收精确匹配的类型的事件，即只能接收 `Dog` 而不能接收 `Husky`。
     */
	boolean rejectSubtypes() default false;
}
