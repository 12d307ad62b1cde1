/*
 * Field annotation kept at run time, so reflection can see it; name and tag are both empty when
 * they are not given.
 */
package cn.braneria.yuebaidealer.db.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Inject {
	/***
	 * 注入field的instance name
	 * @return
	 */
	String name() default "";
	/***
	 * 注入的field的instance tag
	 * @return
	 */
	String tag() default "";
}
