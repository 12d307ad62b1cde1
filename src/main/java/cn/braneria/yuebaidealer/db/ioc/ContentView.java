package cn.braneria.yuebaidealer.db.ioc;

import android.view.View;

/**
 * The Interface ContentView.
 */
public interface ContentView {

	/**
	 * Gets the content view.
	 *
	 * @return the content view
	 */
	View getContentView();

}
