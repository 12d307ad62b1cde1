/*
 * Runs the station-related server requests and reports each outcome to one listener given at
 * construction. Every method subscribes to a request on the IO scheduler and observes on the
 * Android main thread. The filters and the listener calls therefore all run on the UI thread. Each
 * pipeline drops null responses. A result of "false" is reported through onFailure(String), and
 * only "true" continues. The list-returning calls also report a null list through isEmpty. Errors
 * raised in the chain go to onFailure(Throwable).
 */
package cn.braneria.yuebaidealer.model.imp;

import cn.braneria.yuebaidealer.api.impl.StationApi;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.bean.StationBean;
import cn.braneria.yuebaidealer.bean.StreetBean;
import cn.braneria.yuebaidealer.config.AppConfig;
import cn.braneria.yuebaidealer.model.IStationModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StationModel implements IStationModel {

    /**
     * Shared by every request method and assigned once in the constructor; all callbacks
     * dereference it without a check, so it must be non-null.
     */
    private StationOnListener mStationOnListener;

    /**
     * onFailure(String) carries the server's own message when the result is "false", while
     * onFailure(Throwable) carries exceptions thrown anywhere in the chain.
     */
    public interface StationOnListener {
        void onSuccess(List<StationBean.StreetListBean> station_list);

        /**
         * All three position requests land here, so mark tells the receiver which request produced
         * the data.
         */
        void onPositionSuccess(List<StreetBean.DataBean> data, String mark);

        void onSuccessChangeStation(BaseBean baseBean);

        void onFailure(String message);

        /**
         * 请求异常
         * @param err
         */
        void onFailure(Throwable err);

        /**
         * 列表为空
         */
        void isEmpty();

    }


    public StationModel(StationOnListener stationOnListener) {
        this.mStationOnListener = stationOnListener;
    }

    @Override
    public void getStationList(String user_name) {
        // The filters run in order: drop null, check the result flag, check the list. A response
        // stopped by an earlier filter never reaches a later one, so at most one listener callback
        // fires per response.
        StationApi.getStation(user_name, AppConfig.PARAM_STEETEMP).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                 .filter(response -> response != null)
                .filter(stationBean -> {
                    // A result that is neither "true" nor "false" is dropped with no callback at
                    // all.
                    if(stationBean.getResult().equals("false")){
                        mStationOnListener.onFailure(stationBean.getMsg());
                    }
                    return stationBean.getResult().equals("true");
                })
                .filter(response -> {
                    // Only a null list counts as empty; a non-null list with zero entries still
                    // goes to onSuccess.
                    if(response.getStreet_list() == null){
                        mStationOnListener.isEmpty();
                    }
                    return response.getStreet_list() != null;
                })
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(stationBean -> {
                    // doOnError above only prints the stack trace, and the error then still
                    // reaches the second lambda and the listener.
                    mStationOnListener.onSuccess(stationBean.getStreet_list());
                }, throwable -> {
                    mStationOnListener.onFailure(throwable);
                });
    }

    @Override
    public void getPositionList(String user_name, String act) {

        // The act argument is passed to the request unchanged, and the result goes out under the
        // list mark.
        StationApi.getPosition(user_name, act).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(streetBean -> {
                    if(streetBean.getResult().equals("false")){
                        mStationOnListener.onFailure(streetBean.getMsg());
                    }
                    return streetBean.getResult().equals("true");
                })
                .filter(response -> {
                    if(response.getData() == null){
                        mStationOnListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(dataBean -> {
                    // MARK_POSITION_LIST separates this result from the two single-employee
                    // lookups, which share MARK_POSITION_ITEM.
                    mStationOnListener.onPositionSuccess(dataBean.getData(), AppConfig.MARK_POSITION_LIST);
                }, throwable -> {
                    mStationOnListener.onFailure(throwable);
                });
    }

    @Override
    public void getStreetEmpPosition(String street_id) {
        // Same pipeline as the list request, keyed by a street id instead of a user name.
        StationApi.getStreetEmpPosition(street_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(streetBean -> {
                    if(streetBean.getResult().equals("false")){
                        mStationOnListener.onFailure(streetBean.getMsg());
                    }
                    return streetBean.getResult().equals("true");
                })
                .filter(response -> {
                    if(response.getData() == null){
                        mStationOnListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(dataBean -> {
                    mStationOnListener.onPositionSuccess(dataBean.getData(), AppConfig.MARK_POSITION_ITEM);
                }, throwable -> {
                    mStationOnListener.onFailure(throwable);
                });
    }

    @Override
    public void getStationEmpPosition(String station_id) {
        // Same as the street lookup but keyed by a station id; both report under the item mark, so
        // the receiver cannot tell them apart by mark alone.
        StationApi.getStationEmpPosition(station_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(streetBean -> {
                    if(streetBean.getResult().equals("false")){
                        mStationOnListener.onFailure(streetBean.getMsg());
                    }
                    return streetBean.getResult().equals("true");
                })
                .filter(response -> {
                    if(response.getData() == null){
                        mStationOnListener.isEmpty();
                    }
                    return response.getData() != null;
                })
                .doOnError(throwable -> throwable.printStackTrace())
                .subscribe(dataBean -> {
                    mStationOnListener.onPositionSuccess(dataBean.getData(), AppConfig.MARK_POSITION_ITEM);
                }, throwable -> {
                    mStationOnListener.onFailure(throwable);
                });
    }

    @Override
    public void changeStation(String user_name, String emp_tel, String street_id) {
        // Only the null check and the result flag are applied here. There is no empty check and no
        // doOnError step, and the whole response is passed to onSuccessChangeStation.
        StationApi.changeStation(user_name, emp_tel, street_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> response != null)
                .filter(baseBean -> {
                    if(baseBean.getResult().equals("false")){
                        mStationOnListener.onFailure(baseBean.getMsg());
                    }
                    return baseBean.getResult().equals("true");
                })
                .subscribe(baseBean -> {
                    mStationOnListener.onSuccessChangeStation(baseBean);
                }, throwable -> {
                    mStationOnListener.onFailure(throwable);
                });
    }

}
