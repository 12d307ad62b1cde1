/*
 * Wraps the attendance API calls in RxJava pipelines that make the request on the IO scheduler,
 * deliver on the Android main thread and report to one listener given at construction. The result
 * string of each response picks the path: "false" sends its message to onFailure, "true" goes on
 * to a success callback, and a stream error goes to onFailure with the throwable. Because both the
 * filter and subscribe steps run after observeOn, the listener calls and the toast happen on the
 * UI thread. The stored context is used only for the clock-in toast.
 */
package cn.braneria.yuebaidealer.model.imp;

import android.content.Context;
import android.widget.Toast;

import cn.braneria.yuebaidealer.api.impl.AttendanceApi;
import cn.braneria.yuebaidealer.bean.AttendanceListBean;
import cn.braneria.yuebaidealer.bean.BaseBean;
import cn.braneria.yuebaidealer.model.IAttendanceModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考勤模型
 */

public class AttendanceModel implements IAttendanceModel {
    private Context context;
    private AttendanceOnListener attendanceOnListener;

    /**
     * The no-argument form answers attendance submissions, and the bean form delivers the record
     * list.
     */
    public interface AttendanceOnListener extends ModelOnListener {
        void onSuccess();

        void onSuccess(AttendanceListBean bean);
    }

    public AttendanceModel(AttendanceOnListener attendanceOnListener, Context context) {
        this.attendanceOnListener = attendanceOnListener;
        this.context = context;
    }

    @Override
    public void empAttendance(String userName, String attendanceType, String longitude, String latitude, String token, String startDate, String endDate, String reason, String status) {
        AttendanceApi.empAttendance(userName, attendanceType, longitude, latitude, token, startDate, endDate, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter((BaseBean bean) -> {
                    // A "false" result is reported and dropped; any other value but "true",
                    // including null, is dropped with no callback at all.
                    if ("false".equals(bean.getResult())) {
                        attendanceOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                    // Branches on status, not attendanceType: "1" and "8" also show a toast, "2"
                    // and "3" only call back, and any other status value gives no success
                    // callback.
                    switch (status) {
                        case "1"://打卡成功
                        case "8":
                            attendanceOnListener.onSuccess();
                            Toast.makeText(context, "打卡成功", Toast.LENGTH_SHORT).show();
                            break;
                        case "2"://正常请假
                            attendanceOnListener.onSuccess();
                            break;
                        case "3"://外出
                            attendanceOnListener.onSuccess();
                            break;
                    }
                }, throwable -> {
                    attendanceOnListener.onFailure(throwable);
                });
    }

    @Override
    public void getAttendanceList(String userName, String date) {
        // The date argument is passed through as the month value.
        AttendanceApi.getAttendanceList(userName, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(bean -> {
                    if ("false".equals(bean.getResult())) {
                        attendanceOnListener.onFailure(bean.getMsg());
                    }
                    return "true".equals(bean.getResult());
                })
                .subscribe(bean -> {
                    attendanceOnListener.onSuccess(bean);
                }, throwable -> {
                    attendanceOnListener.onFailure(throwable);
                });
    }
}
