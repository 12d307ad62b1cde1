/*
 * View contract that receives dealer details and supplies a phone number string.
 */
package cn.braneria.yuebaidealer.view;

import cn.braneria.yuebaidealer.bean.DealerBean;

public interface IDealerView {
    void setDealer(DealerBean dealer);

    String getTel();
}
