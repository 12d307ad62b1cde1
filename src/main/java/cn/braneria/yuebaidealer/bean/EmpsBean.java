package cn.braneria.yuebaidealer.bean;

/**
 * Employee list holder named by IStationView.setStreetPositionData; no call fills it.
 */
public class EmpsBean {

    /**
     * Has no fields and does not extend BaseBean, so Gson would parse any object into an empty
     * instance.
     */
    public static class EmpListBean {
    }
}
