package cn.braneria.yuebaidealer.bean;

/**
 * Response of setEmpTakeOrderStatus: an employee's new take-order state and the street's
 * updated count text.
 */
public class OrderStatusBean extends BaseBean {

    /**
     * These fields sit at the top level of the response, not under a data object. Their names
     * match the StationBean fields they update.
     */
    private String takeOrderStatus;
    private String takeOrderStatusDesc;
    private String takeOrderNumberDesc;

    public String getTakeOrderStatus() {
        return takeOrderStatus;
    }

    public String getTakeOrderStatusDesc() {
        return takeOrderStatusDesc;
    }

    public String getTakeOrderNumberDesc() {
        return takeOrderNumberDesc;
    }
}
