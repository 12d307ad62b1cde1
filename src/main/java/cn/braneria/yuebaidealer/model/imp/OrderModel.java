/*
 * Sends order requests to OrderApi and turns each reactive response into calls on one shared
 * listener. Most methods build the same chain. The request runs on the RxJava IO scheduler and the
 * rest runs on the Android main thread. Null responses are dropped, a result of "false" passes the
 * server message to onFailure, and only a result of "true" continues. Read requests hand the bean,
 * or a part of it, to onSuccess, while state-changing requests report success through cancelOrder
 * with no payload; thrown errors reach onFailure with the throwable. The listener and context must
 * be set by the two-argument constructor before any request is made.
 */
package cn.braneria.yuebaidealer.model.imp;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.api.impl.OrderApi;
import cn.braneria.yuebaidealer.bean.AchievementBean;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.CustomerBean;
import cn.braneria.yuebaidealer.bean.OrderBean;
import cn.braneria.yuebaidealer.bean.OrderCountsBean;
import cn.braneria.yuebaidealer.bean.OrderDetailBean;
import cn.braneria.yuebaidealer.bean.OrderEmpListBean;
import cn.braneria.yuebaidealer.bean.OrderPayBean;
import cn.braneria.yuebaidealer.bean.OrderPositionList;
import cn.braneria.yuebaidealer.bean.OrderStatusBean;
import cn.braneria.yuebaidealer.bean.ScoreBean;
import cn.braneria.yuebaidealer.bean.TimeBean;
import cn.braneria.yuebaidealer.bean.TimeDetailBean;
import cn.braneria.yuebaidealer.model.IOrderModel;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no per-request state. Each method starts its own subscription, so several requests can be
 * in flight at once, and their callbacks arrive in the order they complete, not the order they
 * were called.
 */
public class OrderModel implements IOrderModel {

    /**
     * Only setOrderStep reads this, to show a Toast when the result is "false". It stays null when
     * the no-argument constructor is used.
     */
    private Context context;
    /**
     * Gets every outcome of every request made through this instance. Because the field uses the
     * raw type, onSuccess accepts whatever bean or value a method delivers. It is null unless the
     * two-argument constructor set it.
     */
    private OrderOnListener mOrderOnListener;
    /**
     * Filled lazily by getInstence and shared by its callers.
     */
    public static OrderModel instence;

    /**
     * The request chains call the listener without a null check, and setOrderStep needs the
     * context when the server answers "false". Both should be set here before any request method
     * runs.
     */
    public OrderModel(OrderOnListener passOnListener, Context context) {
        this.mOrderOnListener = passOnListener;
        this.context = context;
    }

    /**
     * Leaves both the listener and the context null.
     */
    public OrderModel() {
    }

    /**
     * On the first call this creates the instance with the no-argument constructor, and later
     * calls return that same object. As a result, the shared instance holds no listener or
     * context.
     */
    public static OrderModel getInstence() {
        if (null == instence) {
            instence = new OrderModel();
        }
        return instence;
    }

    @Override
    public void getOrderList(String userName, String orderType, String startPos, String step, String carLicence, String empName, String customerTel) {
        // Passes the paging values startPos and step to the server as strings. After the result
        // check, a second filter catches empty pages: a "true" response whose data is null or has
        // size 0 calls isEmpty and stops, so onSuccess only ever receives a non-empty list.
        OrderApi.getOrderList(userName, orderType, startPos, step, carLicence, empName, customerTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(vipActBean -> {
                    // A "false" result reports the server message, and the return below still
                    // drops the item. This means onFailure and onSuccess are never both called for
                    // one response.
                    if ("false".equals(vipActBean.getResult())) {
                        mOrderOnListener.onFailure(vipActBean.getMsg());
                    }
                    // Any result other than exactly "true", including null or other text, stops
                    // the chain here. Only "false" also triggers a callback, so other values end
                    // without any listener call.
                    return "true".equals(vipActBean.getResult());
                })
                .filter(response -> {
                    // Example: a "true" response with an empty data list calls isEmpty and returns
                    // false. A "false" response never reaches this filter, so it cannot also
                    // trigger isEmpty.
                    if (response.getData() == null || response.getData().size() == 0) {
                        mOrderOnListener.isEmpty();
                    }
                    return response.getData() != null && response.getData().size() != 0;
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean);
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    @Override
    public void getOrderDetail(String tel, String orderType) {
        OrderApi.getOrderDetail(tel, orderType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(orderBean -> {
                    // This chain calls getResult() directly, so a null result throws inside the
                    // filter. RxJava sends that exception to the error consumer and so to
                    // onFailure(throwable), whereas the "false".equals form used elsewhere simply
                    // drops the item.
                    if (orderBean.getResult().equals("false")) {
                        mOrderOnListener.onFailure(orderBean.getMsg());
                    }
                    return orderBean.getResult().equals("true");
                })
                .subscribe(OrderDetail -> {
                    // The whole response bean is passed on, not only its data.
                    mOrderOnListener.onSuccess(OrderDetail);
                }, throwable -> {
                    mOrderOnListener.onFailure(throwable);
                });

    }

    /**
     * Success carries no payload. The listener's cancelOrder callback signals it, and the other
     * state-changing requests in this class use the same callback.
     */
    @Override
    public void cancelOrder(String userName, String orderSn) {
        OrderApi.cancelOrder(userName, orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.cancelOrder();
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * The full response bean goes to onSuccess. Failures follow the same "false" and throwable
     * paths as the other requests.
     */
    @Override
    public void getTakeOrderEmpList(String userName, String orderSn) {
        OrderApi.getTakeOrderEmpList(userName, orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean);
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Passes empTel and targetEmpTel to OrderApi.changeOrderEmp. Because success is reported
     * through cancelOrder, the listener cannot tell it apart from a cancellation made on the same
     * instance.
     */
    @Override
    public void changeOrderEmp(String userName, String orderSn, String empTel, String targetEmpTel) {
        OrderApi.changeOrderEmp(userName, orderSn, empTel, targetEmpTel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.cancelOrder();
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Handles results the same way as getTakeOrderEmpList: the full bean goes to onSuccess.
     */
    @Override
    public void getOrderScore(String userName, String orderSn) {
        OrderApi.getOrderScore(userName, orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean);
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * The date bounds are passed through unchanged as strings, and this class does not check their
     * format. All three count queries report through onSuccess, so the listener can only tell them
     * apart by the type of the bean.
     */
    @Override
    public void getOrderCountsByTime(String userName, String startDate, String endDate) {
        OrderApi.getOrderCountsByTime(userName, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean);
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Works like getOrderCountsByTime, with streetId narrowing the query.
     */
    @Override
    public void getOrderCountsByStreet(String userName, String streetId, String startDate, String endDate) {
        OrderApi.getOrderCountsByStreet(userName, streetId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean);
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Works like getOrderCountsByTime, with empId narrowing the query.
     */
    @Override
    public void getOrderCountsByEmp(String userName, String empId, String startDate, String endDate) {
        OrderApi.getOrderCountsByEmp(userName, empId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean);
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Unlike most read requests, this one delivers only the tz value taken from data. A "true"
     * response must therefore carry data for the callback to get its value.
     */
    @Override
    public void getStreetTimeZone(String userName, String streetId) {
        OrderApi.getStreetTimeZone(userName, streetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean.getData().getTz());
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Sends the new status through OrderApi.approveOnLeaveRequest. Success is reported on the
     * separate onOrderStatusSuccess callback rather than onSuccess, so a listener can handle it
     * apart from generic beans.
     */
    @Override
    public void setEmpTakeOrderStatus(String userName, String empId, String newStatus) {
        OrderApi.approveOnLeaveRequest(userName, empId, newStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(baseBean -> {
                    if ("false".equals(baseBean.getResult())) {
                        mOrderOnListener.onFailure(baseBean.getMsg());
                    }
                    return "true".equals(baseBean.getResult());
                })
                .subscribe((orderStatusBean) -> {
                            mOrderOnListener.onOrderStatusSuccess(orderStatusBean);
                        },
                        (throwable) -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Sends orderNum for the given street and timezoneId. Success is signalled through cancelOrder
     * with no payload.
     */
    @Override
    public void setStreetOrderNumber(String userName, String streetId, String timezoneId, String orderNum) {
        OrderApi.setStreetOrderNumber(userName, streetId, timezoneId, orderNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(baseBean -> {
                    if ("false".equals(baseBean.getResult())) {
                        mOrderOnListener.onFailure(baseBean.getMsg());
                    }
                    return "true".equals(baseBean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.cancelOrder();
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Passes empId, timezoneId and status through unchanged, and success uses cancelOrder. A
     * "false" result goes to onFailure with the server message, as in setStreetOrderNumber.
     */
    @Override
    public void setStreetOrderStatus(String userName, String empId, String timezoneId, String status) {
        OrderApi.setStreetOrderStatus(userName, empId, timezoneId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(baseBean -> {
                    if ("false".equals(baseBean.getResult())) {
                        mOrderOnListener.onFailure(baseBean.getMsg());
                    }
                    return "true".equals(baseBean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.cancelOrder();
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Handles results the same way as getOrderDetail, including the direct getResult() call. The
     * full customer response goes to onSuccess.
     */
    @Override
    public void getCustomerInfo(String userName, String customerTel, String orderSn) {
        OrderApi.getCustomerInfo(userName, customerTel, orderSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(orderBean -> {
                    if (orderBean.getResult().equals("false")) {
                        mOrderOnListener.onFailure(orderBean.getMsg());
                    }
                    return orderBean.getResult().equals("true");
                })
                .subscribe(OrderDetail -> {
                    mOrderOnListener.onSuccess(OrderDetail);
                }, throwable -> {
                    mOrderOnListener.onFailure(throwable);
                });

    }

    /**
     * Adds the same empty-data filter as getOrderList. A "true" response with no coupons calls
     * isEmpty instead of onSuccess.
     */
    @Override
    public void getCustomerCoupons(String userName, String customerTel, String orderSn, String productId) {
        OrderApi.getCustomerCoupons(userName, customerTel, orderSn, productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .filter(response -> {
                    if (response.getData() == null || response.getData().size() == 0) {
                        mOrderOnListener.isEmpty();
                    }
                    return response.getData() != null && response.getData().size() != 0;
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean);
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Sends longitude and latitude as strings without parsing them here, and success uses
     * cancelOrder. A null result throws in the filter and ends up in onFailure(throwable).
     */
    @Override
    public void modifyOrderPosition(String userName, String orderSn, String longitude, String latitude) {
        OrderApi.modifyOrderPosition(userName, orderSn, longitude, latitude).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(orderBean -> {
                    if (orderBean.getResult().equals("false")) {
                        mOrderOnListener.onFailure(orderBean.getMsg());
                    }
                    return orderBean.getResult().equals("true");
                })
                .subscribe(OrderDetail -> {
                            mOrderOnListener.cancelOrder();
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Delivers only the data part of the response. That value may be null or empty, since this
     * chain has no emptiness filter.
     */
    @Override
    public void getOrderPositionList(String userName, String orderSn) {
        OrderApi.getOrderPositionList(userName, orderSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        mOrderOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                            mOrderOnListener.onSuccess(bean.getData());
                        },
                        throwable -> {
                            mOrderOnListener.onFailure(throwable);
                        });
    }

    /**
     * Like getOrderPositionList, this passes only getData() to onSuccess and applies no emptiness
     * check.
     */
    @Override
    public void getProductListForChange(String userName, String orderSn) {
        OrderApi.getProductListForChange(userName, orderSn).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(orderBean -> {
                    if (orderBean.getResult().equals("false")) {
                        mOrderOnListener.onFailure(orderBean.getMsg());
                    }
                    return orderBean.getResult().equals("true");
                })
                .subscribe(OrderDetail -> {
                    mOrderOnListener.onSuccess(OrderDetail.getData());
                }, throwable -> {
                    mOrderOnListener.onFailure(throwable);
                });
    }

    /**
     * Passes targetProductID and couponId unchanged. The whole payment bean goes to onSuccess.
     */
    @Override
    public void getPayInfo(String userName, String orderSn, String targetProductID, String couponId) {
        OrderApi.getPayInfo(userName, orderSn, targetProductID, couponId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(orderBean -> {
                    if (orderBean.getResult().equals("false")) {
                        mOrderOnListener.onFailure(orderBean.getMsg());
                    }
                    return orderBean.getResult().equals("true");
                })
                .subscribe(OrderDetail -> {
                    mOrderOnListener.onSuccess(OrderDetail);
                }, throwable -> {
                    mOrderOnListener.onFailure(throwable);
                });
    }

    /**
     * This chain has no null-response filter. A null emission reaches getResult() below and ends
     * in onFailure(throwable) instead of being dropped.
     */
    @Override
    public void getEmpAchievement(String userName, String sdate, String edate) {
        OrderApi.getEmpAchievement(userName, sdate, edate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(orderBean -> {
                    if (orderBean.getResult().equals("false")) {
                        mOrderOnListener.onFailure(orderBean.getMsg());
                    }
                    return orderBean.getResult().equals("true");
                })
                .subscribe(OrderDetail -> {
                    mOrderOnListener.onSuccess(OrderDetail);
                }, throwable -> {
                    mOrderOnListener.onFailure(throwable);
                });
    }

    @Override
    public void setOrderStep(String userName, String orderSn, String act, String openDevTimes, String delayCompleteReason) {
        // Here observeOn comes before subscribeOn. In RxJava, where subscribeOn sits does not
        // change the thread the request starts on, and observeOn still moves the filters and
        // callbacks to the main thread, so the threading matches the other methods.
        OrderApi.setOrderStep(userName, orderSn, act, openDevTimes, delayCompleteReason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter(response -> response != null)
                .filter(baseBean -> {
                    if (baseBean.getResult().equals("false")) {
                        // A "false" result is shown as a short Toast using the stored context
                        // instead of going to onFailure(msg). The listener gets no callback for
                        // it, and a non-null context is needed here.
                        Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return baseBean.getResult().equals("true");
                })
                .subscribe(BaseBean -> {
                    // Network and parsing failures in this call are reported through
                    // onFailure(throwable).
                    mOrderOnListener.cancelOrder();
                }, throwable -> {
                    mOrderOnListener.onFailure(throwable);
                });
    }

    /**
     * Sends the multipart body together with the order fields. Like getEmpAchievement, this chain
     * has no null filter, and success is signalled through cancelOrder.
     */
    @Override
    public void uploadOrderImg(String userName, String orderSn, String openDevTimes, String noImgReason, MultipartBody body) {
        OrderApi.uploadOrderImg(userName, orderSn, openDevTimes, noImgReason, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(orderBean -> {
                    if (orderBean.getResult().equals("false")) {
                        mOrderOnListener.onFailure(orderBean.getMsg());
                    }
                    return orderBean.getResult().equals("true");
                })
                .subscribe(OrderDetail -> {
                    mOrderOnListener.cancelOrder();
                }, throwable -> {
                    mOrderOnListener.onFailure(throwable);
                });

    }

    /**
     * Takes the same parameters as getPayInfo. Here a "true" result is reported through
     * cancelOrder instead of delivering a bean.
     */
    @Override
    public void changeOrderProduct(String userName, String orderSn, String targetProductID, String couponId) {
        OrderApi.changeOrderProduct(userName, orderSn, targetProductID, couponId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(orderBean -> {
                    if (orderBean.getResult().equals("false")) {
                        mOrderOnListener.onFailure(orderBean.getMsg());
                    }
                    return orderBean.getResult().equals("true");
                })
                .subscribe(OrderDetail -> {
                    mOrderOnListener.cancelOrder();
                }, throwable -> {
                    mOrderOnListener.onFailure(throwable);
                });
    }


    /**
     * Callback contract for this model. The onFailure overloads and isEmpty called above are not
     * declared here and come from ModelOnListener.
     */
    public interface OrderOnListener<T> extends ModelOnListener {

        /**
         * A payload-free success signal shared by all state-changing requests, not only
         * cancellation.
         */
        void cancelOrder();

        /**
         * Receives read results. Because the field uses the raw type, the value may be a whole
         * bean, its data list, or a single field such as the time zone.
         */
        void onSuccess(T bean);

        /**
         * Only setEmpTakeOrderStatus calls this, passing the whole response on success.
         */
        void onOrderStatusSuccess(OrderStatusBean bean);
    }

}
