package cn.braneria.yuebaidealer.db.ioc;

/**
 * The Class ViewException.
 * 自定义异常类
 */
public class ViewException extends RuntimeException {
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/**
	 * Instantiates a new view exception.
	 *
	 * @param strExce the str exce
	 */
	public ViewException(final String strExce) {
	}

}
