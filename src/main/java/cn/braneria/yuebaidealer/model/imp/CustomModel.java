/*
 * Sends customer requests through CustomApi and reports each outcome to the single
 * CustomCarListener passed to the constructor. Every method runs its request on the io scheduler
 * and then moves to the Android main thread. It then drops null responses and passes only those
 * whose result is "true"; a "false" result calls onFailure with the server message. List requests
 * add a step that calls isEmpty for an empty list and still forward it. Thrown errors reach
 * onFailure(Throwable), and the returned Subscription is not kept, so a request cannot be
 * cancelled from here.
 */
package cn.braneria.yuebaidealer.model.imp;

import android.util.Log;

import cn.braneria.yuebaidealer.api.impl.CustomApi;
import cn.braneria.yuebaidealer.bean.CouponBean;
import cn.braneria.yuebaidealer.bean.CustomCarBean;
import cn.braneria.yuebaidealer.bean.CustomCommentBean;
import cn.braneria.yuebaidealer.bean.CustomCommentResultBean;
import cn.braneria.yuebaidealer.bean.CustomOrderBean;
import cn.braneria.yuebaidealer.bean.CustomdeatailBean;
import cn.braneria.yuebaidealer.bean.RechargeTypeBean;
import cn.braneria.yuebaidealer.model.ICustomModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The only state is the listener, so several requests can be in flight at once and their callbacks
 * arrive in the order the responses do, not the order the methods were called.
 */
public class CustomModel implements ICustomModel {

    /**
     * Receives every success, empty and failure callback from all eight requests; all of them run
     * on the main thread because observeOn is placed before the filters.
     */
    private CustomCarListener mCustomCarListener;

    /**
     * Every later request reports to this listener, and nothing here replaces it afterwards.
     */
    public CustomModel(CustomCarListener couponListener) {
        mCustomCarListener = couponListener;
    }

    @Override
    public void getTelByCar(String userName, String activityId) {
        // subscribeOn puts the CustomApi call on the io scheduler, and observeOn moves every step
        // below it, filters included, to the main thread, so the listener may update views
        // directly.
        CustomApi.getTelByCar(userName, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CustomCarBean, Boolean>() {
                    @Override
                    public Boolean call(CustomCarBean response) {
                        // A null response is dropped here, so none of the later steps or callbacks
                        // run for it.
                        return response != null;
                    }
                })
                .filter(new Func1<CustomCarBean, Boolean>() {
                    @Override
                    public Boolean call(CustomCarBean couponActBean) {
                        // A "false" result is reported with the server message and then dropped by
                        // the return below. Any other value that is not exactly "true", such as
                        // null or "TRUE", is dropped with no callback at all.
                        if ("false".equals(couponActBean.getResult())) {
                            mCustomCarListener.onFailure(couponActBean.getMsg());
                        }
                        return "true".equals(couponActBean.getResult()) ? true : false;
                    }
                })
                .filter(new Func1<CustomCarBean, Boolean>() {
                    @Override
                    public Boolean call(CustomCarBean response) {
                        // An empty list calls isEmpty but still passes this filter. For example,
                        // data of size 0 gives isEmpty followed by onSuccessCustomCarList with an
                        // empty list, while size 3 gives only the success call.
                        if (response.getData().size() == 0) {
                            mCustomCarListener.isEmpty();
                        }
                        return response.getData() != null;
                    }
                })
                .subscribe(new Action1<CustomCarBean>() {
                               @Override
                               public void call(CustomCarBean couponActBean) {
                                   // Only the data list is forwarded; the result and message
                                   // fields are not passed on.
                                   mCustomCarListener.onSuccessCustomCarList(couponActBean.getData());
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Reached by errors from the request itself or thrown inside any
                                // step above. After this the chain ends, so no success callback
                                // follows.
                                mCustomCarListener.onFailure(throwable);
                            }
                        });

    }

    @Override
    public void getUserDetails(String userName, String customerTel) {
        // There is no emptiness step here, so any "true" response is handed over whole.
        CustomApi.getUserDetails(userName, customerTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CustomdeatailBean, Boolean>() {
                    @Override
                    public Boolean call(CustomdeatailBean response) {
                        return response != null;
                    }
                })
                .filter(new Func1<CustomdeatailBean, Boolean>() {
                    @Override
                    public Boolean call(CustomdeatailBean couponActBean) {
                        if ("false".equals(couponActBean.getResult())) {
                            mCustomCarListener.onFailure(couponActBean.getMsg());
                        }
                        return "true".equals(couponActBean.getResult()) ? true : false;
                    }
                })
                .subscribe(new Action1<CustomdeatailBean>() {
                               @Override
                               public void call(CustomdeatailBean couponActBean) {

                                   // The whole bean is passed, not only its data, so the listener
                                   // reads the fields it needs.
                                   mCustomCarListener.onSuccessCustomList(couponActBean);

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mCustomCarListener.onFailure(throwable);
                            }
                        });
    }

    @Override
    public void addUserComments(String userName, String name, String customerTel, String comments) {
        // The four arguments go to CustomApi unchanged, and the server's result bean comes back
        // through onSuccessCustomPost.
        CustomApi.addUserComments(userName, name, customerTel, comments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CustomCommentResultBean, Boolean>() {
                    @Override
                    public Boolean call(CustomCommentResultBean response) {
                        return response != null;
                    }
                })
                .filter(new Func1<CustomCommentResultBean, Boolean>() {
                    @Override
                    public Boolean call(CustomCommentResultBean couponActBean) {
                        // Same rule as the other requests: "false" is reported with its message,
                        // and anything but "true" ends the request silently.
                        if ("false".equals(couponActBean.getResult())) {
                            mCustomCarListener.onFailure(couponActBean.getMsg());
                        }
                        return "true".equals(couponActBean.getResult()) ? true : false;
                    }
                })
                .subscribe(new Action1<CustomCommentResultBean>() {
                               @Override
                               public void call(CustomCommentResultBean couponActBean) {

                                   mCustomCarListener.onSuccessCustomPost(couponActBean);

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mCustomCarListener.onFailure(throwable);
                            }
                        });
    }

    @Override
    public void rechargeForUser(String userName, String customerTel, String rechargeType,
                                String empId, String comments) {
        // The response is parsed as the same bean type that getUserDetails uses, but only the
        // balance fields of its data are read below.
        CustomApi.rechargeForUser(userName, customerTel, rechargeType, empId, comments)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CustomdeatailBean, Boolean>() {
                    @Override
                    public Boolean call(CustomdeatailBean response) {
                        return response != null;
                    }
                })
                .filter(new Func1<CustomdeatailBean, Boolean>() {
                    @Override
                    public Boolean call(CustomdeatailBean couponActBean) {
                        if ("false".equals(couponActBean.getResult())) {
                            mCustomCarListener.onFailure(couponActBean.getMsg());
                        }
                        return "true".equals(couponActBean.getResult()) ? true : false;
                    }
                })
                .subscribe(new Action1<CustomdeatailBean>() {
                               @Override
                               public void call(CustomdeatailBean couponActBean) {

                                   // Hands the total balance and the money value from the response
                                   // data to the listener as two separate strings, instead of
                                   // passing the bean.
                                   mCustomCarListener.onSuccessCustomBalance(couponActBean.getData().getTotalBalance(), couponActBean.getData().getMoney());

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mCustomCarListener.onFailure(throwable);
                            }
                        });
    }

    @Override
    public void getUserOrders(String userName, String customerTel, String orderType,
                              String startPost, String step) {
        // orderType, startPost and step go to CustomApi unchanged; this method does not check
        // them.
        CustomApi.getUserOrders(userName, customerTel, orderType, startPost, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CustomOrderBean, Boolean>() {
                    @Override
                    public Boolean call(CustomOrderBean response) {
                        return response != null;
                    }
                })
                .filter(new Func1<CustomOrderBean, Boolean>() {
                    @Override
                    public Boolean call(CustomOrderBean couponActBean) {
                        if ("false".equals(couponActBean.getResult())) {
                            mCustomCarListener.onFailure(couponActBean.getMsg());
                        }
                        return "true".equals(couponActBean.getResult()) ? true : false;
                    }
                })
                .filter(new Func1<CustomOrderBean, Boolean>() {
                    @Override
                    public Boolean call(CustomOrderBean response) {
                        // Logs the list size under the tag customModel before the emptiness check.
                        Log.i("customModel", response.getData().size() + "");
                        // As in getTelByCar, an empty list calls isEmpty and then still reaches
                        // onSuccessCustomOrderList as an empty list.
                        if (response.getData().size() == 0) {
                            mCustomCarListener.isEmpty();
                        }
                        return response.getData() != null;
                    }
                })
                .subscribe(new Action1<CustomOrderBean>() {
                               @Override
                               public void call(CustomOrderBean couponActBean) {
                                   mCustomCarListener.onSuccessCustomOrderList(couponActBean.getData());
                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mCustomCarListener.onFailure(throwable);
                            }
                        });
    }

    @Override
    public void getUserCoupons(String userName, String customerTel,
                               String startPost, String step) {
        // startPost and step go to CustomApi unchanged.
        CustomApi.getUserCoupons(userName, customerTel, startPost, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CouponBean, Boolean>() {
                    @Override
                    public Boolean call(CouponBean response) {
                        return response != null;
                    }
                })
                .filter(new Func1<CouponBean, Boolean>() {
                    @Override
                    public Boolean call(CouponBean couponActBean) {
                        if ("false".equals(couponActBean.getResult())) {
                            mCustomCarListener.onFailure(couponActBean.getMsg());
                        }
                        return "true".equals(couponActBean.getResult()) ? true : false;
                    }
                })
                .filter(new Func1<CouponBean, Boolean>() {
                    @Override
                    public Boolean call(CouponBean response) {
                        Log.i("customModel", response.getData().size() + "");
                        // An empty list calls isEmpty, after which the same empty list still
                        // reaches onSuccessCustomCouponList.
                        if (response.getData().size() == 0 || response.getData() == null) {
                            mCustomCarListener.isEmpty();
                        }
                        return response.getData() != null;
                    }
                })
                .subscribe(new Action1<CouponBean>() {
                               @Override
                               public void call(CouponBean couponActBean) {

                                   mCustomCarListener.onSuccessCustomCouponList(couponActBean.getData());

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mCustomCarListener.onFailure(throwable);
                            }
                        });
    }

    @Override
    public void getUserComments(String userName, String customerTel,
                                String startPost, String step) {
        // startPost and step go to CustomApi unchanged, as in getUserCoupons.
        CustomApi.getUserComments(userName, customerTel, startPost, step)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<CustomCommentBean, Boolean>() {
                    @Override
                    public Boolean call(CustomCommentBean response) {
                        return response != null;
                    }
                })
                .filter(new Func1<CustomCommentBean, Boolean>() {
                    @Override
                    public Boolean call(CustomCommentBean couponActBean) {
                        if ("false".equals(couponActBean.getResult())) {
                            mCustomCarListener.onFailure(couponActBean.getMsg());
                        }
                        return "true".equals(couponActBean.getResult()) ? true : false;
                    }
                })
                .filter(new Func1<CustomCommentBean, Boolean>() {
                    @Override
                    public Boolean call(CustomCommentBean response) {
                        Log.i("customModel", response.getData().size() + "");
                        // An empty list calls isEmpty, and the empty list is then still delivered
                        // through onSuccessCustomCommomsList.
                        if (response.getData().size() == 0 || response.getData() == null) {
                            mCustomCarListener.isEmpty();
                        }
                        return response.getData() != null;
                    }
                })
                .subscribe(new Action1<CustomCommentBean>() {
                               @Override
                               public void call(CustomCommentBean couponActBean) {

                                   mCustomCarListener.onSuccessCustomCommomsList(couponActBean.getData());

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mCustomCarListener.onFailure(throwable);
                            }
                        });
    }

    @Override
    public void getRechargeTypeList(String userName) {
        // Only the user name is sent; the reply follows the same null, result and emptiness steps
        // as the other list requests.
        CustomApi.getRechargeTypeList(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<RechargeTypeBean, Boolean>() {
                    @Override
                    public Boolean call(RechargeTypeBean response) {
                        return response != null;
                    }
                })
                .filter(new Func1<RechargeTypeBean, Boolean>() {
                    @Override
                    public Boolean call(RechargeTypeBean couponActBean) {
                        if ("false".equals(couponActBean.getResult())) {
                            mCustomCarListener.onFailure(couponActBean.getMsg());
                        }
                        return "true".equals(couponActBean.getResult()) ? true : false;
                    }
                })
                .filter(new Func1<RechargeTypeBean, Boolean>() {
                    @Override
                    public Boolean call(RechargeTypeBean response) {
                        Log.i("customModel", response.getData().size() + "");
                        // For example, a response with 0 entries calls isEmpty and is still
                        // forwarded whole below.
                        if (response.getData().size() == 0) {
                            mCustomCarListener.isEmpty();
                        }
                        return response.getData() != null;
                    }
                })
                .subscribe(new Action1<RechargeTypeBean>() {
                               @Override
                               public void call(RechargeTypeBean couponActBean) {

                                   // Unlike the other list requests, the whole bean is forwarded
                                   // rather than its data list, so the listener reads the list
                                   // itself.
                                   mCustomCarListener.onSuccessRechargeTypeList(couponActBean);

                               }
                           },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                mCustomCarListener.onFailure(throwable);
                            }
                        });
    }

    /**
     * Has one success callback for each request method above. The onFailure and isEmpty calls used
     * in this class are not declared here, so they come through ModelOnListener.
     */
    public interface CustomCarListener extends ModelOnListener {
        /**
         * Called by getUserDetails with the full response bean.
         */
        void onSuccessCustomList(CustomdeatailBean customdeatailBean);

        /**
         * Called by addUserComments with the server's result bean.
         */
        void onSuccessCustomPost(CustomCommentResultBean resultBean);

        /**
         * Called by rechargeForUser with the two balance strings read from the response data.
         */
        void onSuccessCustomBalance(String totalBalance, String money);

        /**
         * Called by getTelByCar; the list may be empty, in which case isEmpty has already been
         * called.
         */
        void onSuccessCustomCarList(List<CustomCarBean.DataBean> carList);

        /**
         * Called by getUserOrders; an empty list arrives right after isEmpty.
         */
        void onSuccessCustomOrderList(List<CustomOrderBean.DataBean> orderList);

        /**
         * Called by getUserCoupons; an empty list arrives right after isEmpty.
         */
        void onSuccessCustomCouponList(List<CouponBean.DataBean> couponList);

        /**
         * Called by getUserComments; an empty list arrives right after isEmpty.
         */
        void onSuccessCustomCommomsList(List<CustomCommentBean.DataBean> commentList);

        /**
         * Called by getRechargeTypeList with the whole bean, including a list that may be empty.
         */
        void onSuccessRechargeTypeList(RechargeTypeBean rechargeTypeBean);
    }

}
