package cn.braneria.yuebaidealer.model;

/**
 * The status codes for attendanceType are listed in the Javadoc below; values are passed as
 * strings.
 */
public interface IAttendanceModel {
    /**
     * 打上下班卡
     * @param userName
     * @param attendanceType 1上班、2请假、3外出、8下班
     * @param longitude
     * @param latitude
     * @param token
     * @param startDate 开始时间
     * @param endDate 结束时间
     * @param reason 事由
     * @param status 状态
     */
    void empAttendance(String userName, String attendanceType,
                       String longitude, String latitude, String token,
                       String startDate, String endDate, String reason, String status);

    /**
     * 取考勤记录
     * @param userName
     * @param month
     */
    void getAttendanceList(String userName, String month);
}
