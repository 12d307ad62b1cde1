/*
 * Defines a class annotation kept at runtime; because of @Inherited, a subclass of an annotated
 * class also reports it through getAnnotation.
 */
package cn.braneria.yuebaidealer.db.ann;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 是否为实体类
 */
@Documented
@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Entity {
	public String table() default "";
}
