/*
 * One DataBean shape serves several lists, with street fields, station fields, employee fields in
 * two naming styles (emp_name/emp_img and empName/empImg), an address, a coordinate pair and a
 * report time. Fields a list does not carry stay null, so a reader must use the getters that match
 * the list it holds. Entries are Serializable and hold only strings. Only street_id and
 * street_name have setters, so an entry can be built or relabelled as a street by hand.
 */
package cn.braneria.yuebaidealer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getStationInfo / getEmpList / getDeviceOwnerList: streets, stations or employees
 * with their last position.
 */
public class StreetBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String street_id;
        private String street_name;
        private String station_id;
        private String station_name;
        private String description;
        /**
         * emp_name and empName are separate fields, as are emp_img and empImg; reading or setting
         * one never touches the other.
         */
        private String emp_name;
        private String emp_img;
        private String address_addr;
        /**
         * Coordinates are strings; Double.parseDouble throws NumberFormatException on non-numeric
         * text, and a list without positions leaves both null.
         */
        private String latitude;
        private String longitude;
        private String report_time;
        private String empId;
        private String empName;
        private String empImg;
        private String streetName;

        public String getStreet_id() {
            return street_id;
        }

        /**
         * With setStreet_name this lets a caller create an entry that stands for a street, leaving
         * every other field null.
         */
        public void setStreet_id(String street_id) {
            this.street_id = street_id;
        }

        public String getStreet_name() {
            return street_name;
        }

        public void setStreet_name(String street_name) {
            this.street_name = street_name;
        }

        public String getStation_id() {
            return station_id;
        }

        public String getStation_name() {
            return station_name;
        }

        public String getDescription() {
            return description;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public String getEmp_img() {
            return emp_img;
        }

        public String getAddress_addr() {
            return address_addr;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getReport_time() {
            return report_time;
        }

        public String getEmpId() {
            return empId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpImg() {
            return empImg;
        }

        public String getStreetName() {
            return streetName;
        }
    }
}
