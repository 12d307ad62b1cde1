package cn.braneria.yuebaidealer.bean;

/**
 * Common response envelope: result is "true"/"false" and msg carries the server's message.
 */
public class BaseBean {

    /**
     * result is a string, not a boolean. Compare it with "true".equals(result), which also treats
     * a missing result as failure.
     */
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
