package cn.braneria.yuebaidealer.bean;

/**
 * Response of setStreetOrderNumber / setStreetOrderStatus; only result and msg are read.
 */
public class TimeDetailBean extends BaseBean {
}
