package cn.braneria.yuebaidealer.bean;

/**
 * Response of getRepairTypeList; only result and msg are read.
 */
public class RepairTypeListBean extends BaseBean {
}
