package cn.braneria.yuebaidealer.db.ioc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection read these members when views are bound to fields.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
	/***
	 * view id
	 * @return
	 */
	int id() default 0;
	/***
	 * 控制自定义view的
	 * @return
	 */
	String inView() default ""; // 注入范围的view的id
	/***
	 * 自定义布局
	 * @return
	 */
	int layout() default 0; // 自定义布局
	/***
	 * 注册点击事件的方法
	 * @return
	 */
	String click() default ""; // 注册点击事件的方法
	/***
	 * 注册长按事件的方法
	 * @return
	 */
	String longClick() default ""; // 注册长按事件的方法
	/***
	 * 注册AdapterView中的item的点击方法
	 * @return
	 */
	String itemClick() default "";	// 注册itemClick方法
	/***
	 * 注册AdapterView中的item的长按事件的方法
	 * @return
	 */
	String itemLongClick() default "";	// 注册itemlongClick方法
	
}
