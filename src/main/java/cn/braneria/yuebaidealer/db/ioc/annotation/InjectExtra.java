/*
 * Field annotation kept at run time; name must be given at every use, and def is empty when it is
 * omitted.
 */
package cn.braneria.yuebaidealer.db.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectExtra {
	String def() default "";
	String name();
}
