/*
 * Field annotation kept at run time, with two optional string elements that each default to empty.
 */
package cn.braneria.yuebaidealer.db.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectAssert {

	String fileInjected() default "";
	String path() default "";
}
