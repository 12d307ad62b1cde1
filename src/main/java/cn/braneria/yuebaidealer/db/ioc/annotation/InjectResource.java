/*
 * Field annotation kept at run time, with four int elements that each default to 0, so an omitted
 * element reads as 0.
 */
package cn.braneria.yuebaidealer.db.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectResource {
	int string() default 0;
	int color() default 0;
	int dimen() default 0;
	int drawable() default 0;
}
