/*
 * Defines a field annotation kept at runtime, so reflection can read auto, pk and name; defaults
 * are auto true and pk false.
 */
package cn.braneria.yuebaidealer.db.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * 标注需要创建数据库表的字段(变量)
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

	public boolean auto() default true;
	public boolean pk() default false;
	public String name() default "";
}
