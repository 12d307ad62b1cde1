package cn.braneria.yuebaidealer.model;

/**
 * 获取客户接口
 */

public interface ICustomModel {
    /**
     * 添加客户评论接口
     * @param token
     * @param userId
     * @param score
     * @param remark
     */
    void addUserComments(String token, String userId ,String score ,String remark);

    /**
     * 客户评论列表接口
     * @param token
     * @param id
     * @param pageNum pageNum
     * @param shareNum pageSize
     */
    void getUserComments(String token, String id ,String pageNum ,String shareNum);

    /**
     * 获取客户的优惠劵记录接口
     * @param token 请求Token
     * @param userId 客户userId
     * @param limitstart 每页记录的起始位置
     * @param limitcount 每页的记录数量
     */
    void getUserCoupons(String token,String userId ,String limitstart,String limitcount);

    /**
     * 获取客户信息
     * @param token
     * @param userId
     */
    void getUserDetails(String token , String userId);

    /**
     * 获取客户的订单接口
     * @param token 请求Token
     * @param userId 客户userId
     * @param limitstart 每页记录的起始位置
     * @param limitcount 每页的记录数量
     */
    void getUserOrders(String token,String userId ,String limitstart,String limitcount,String orderState);

    /**
     * 客户充值接口
     * @param token 请求Token
     * @param userId 客户userId
     * @param rechargeAmount 充值金额
     * @param rechargeType 充值方式
     * @param incomeType
     */
    void rechargeForUser(String token,String userId ,String rechargeAmount,String rechargeType,String incomeType);

    /**
     * 充值方式列表接口
     * @param token 请求Token
     */
    void getRechargeTypeList(String token);

    //通过车架号/车牌获客户信息
    void getTelByCar(String token, String carFrameNo);
}
