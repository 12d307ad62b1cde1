/*
 * Declares the attendance calls: submit one attendance record with location, dates, reason and
 * status, and load a list.
 */
package cn.braneria.yuebaidealer.presenter;

public interface IAttendancePresentre {
    void empAttendance(String attendanceType, String longitude, String latitude, String token, String startDate, String endDate, String reason, String status);

    void getAttendanceList(String month);
}
