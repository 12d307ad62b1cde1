/*
 * Describes one dealer employee's profile and monthly figures directly on the reply, with no data
 * wrapper: name, phone, image, day count, monthly and finished order counts, score, station name
 * and monthly money.
 */
package cn.braneria.yuebaidealer.bean;

public class DealerBean extends BaseBean {

    private String name;
    private String tel;
    private String emp_img;
    /**
     * days, monthorders, finishOrders and month_money are ints that default to 0 when unset, while
     * score is a string, so only score needs parsing.
     */
    private int days;
    private int monthorders;
    private int finishOrders;
    private String score;
    private String stationName;
    /**
     * Held as an int, so this field has no place for a fractional amount.
     */
    private int month_money;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmp_img() {
        return emp_img;
    }

    public void setEmp_img(String emp_img) {
        this.emp_img = emp_img;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getMonthorders() {
        return monthorders;
    }

    public void setMonthorders(int monthorders) {
        this.monthorders = monthorders;
    }

    public int getFinishOrders() {
        return finishOrders;
    }

    public void setFinishOrders(int finishOrders) {
        this.finishOrders = finishOrders;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public int getMonth_money() {
        return month_money;
    }

    public void setMonth_money(int month_money) {
        this.month_money = month_money;
    }
}
