/*
 * DataBean identity rests on userName alone, through equals and hashCode. A hash-based collection
 * therefore holds at most one entry per user name, and a newer profile for the same user compares
 * equal to the old one. The identity and company fields have setters. balance and the rights
 * fields have none, so they keep the values Gson parsed.
 */
package cn.braneria.yuebaidealer.bean;

/**
 * Response of login / getProfile: the signed-in employee's profile and rights. Its DataBean is also
 * the entry of the saved account list.
 */
public class MineBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Profile of one employee; the rights (viewBalance, withdraw, ...) are "1" when granted.
     */
    public static class DataBean {

        private String name;
        private String userName;
        private String phone;
        private String pwd;
        private String headPic;
        /**
         * token is an int while every other field is a String. Gson needs a numeric value for this
         * key, and a missing key leaves it 0, not null.
         */
        private int token;
        private String companyName;
        private String companyType;
        private String empTypeName;
        private String balance;
        /**
         * Each right is a string flag compared as text. A missing key leaves it null, which a
         * check such as "1".equals(getWithdraw()) treats the same as not granted.
         */
        private String viewBalance;
        private String viewAchievement;
        private String viewBalanceHistory;
        private String withdraw;
        private String allowDevRepair;
        private String chkAttendance;
        private String supportRecharge;
        /**
         * firstAttendanceString and lastAttendanceString are display strings and are not parsed
         * here.
         */
        private String firstAttendanceString;
        private String lastAttendanceString;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            // Changing userName changes equals and hashCode. A bean held in a HashSet, or used as
            // a HashMap key, must not be changed this way, or later lookups and removals miss it.
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getToken() {
            return token;
        }

        public void setToken(int token) {
            this.token = token;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getEmpTypeName() {
            return empTypeName;
        }

        public void setEmpTypeName(String empTypeName) {
            this.empTypeName = empTypeName;
        }

        public String getBalance() {
            return balance;
        }

        public String getViewBalance() {
            return viewBalance;
        }

        public String getViewAchievement() {
            return viewAchievement;
        }

        public String getViewBalanceHistory() {
            return viewBalanceHistory;
        }

        public String getWithdraw() {
            return withdraw;
        }

        public String getAllowDevRepair() {
            return allowDevRepair;
        }

        public String getChkAttendance() {
            return chkAttendance;
        }

        public String getSupportRecharge() {
            return supportRecharge;
        }

        public String getFirstAttendanceString() {
            return firstAttendanceString;
        }

        public String getLastAttendanceString() {
            return lastAttendanceString;
        }

        /**
         * Two entries are the same account when their user names match, which is also how the saved
         * account list drops duplicates.
         */
        @Override
        public boolean equals(Object o) {
            // Same-instance fast path.
            if (this == o) {
                return true;
            }
            // Comparing getClass instead of using instanceof means a subclass instance never
            // equals a plain DataBean, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DataBean other = (DataBean) o;
            // The comparison handles null: two entries that both lack a userName count as equal.
            // For example, two entries parsed without a userName key collapse into one in a set.
            return userName == null ? other.userName == null : userName.equals(other.userName);
        }

        @Override
        public int hashCode() {
            // A null userName hashes to 0, matching equals, which treats two null names as equal;
            // equal names always give equal hashes, as hash collections require.
            return userName == null ? 0 : userName.hashCode();
        }
    }
}
