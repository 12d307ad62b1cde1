package cn.braneria.yuebaidealer.bean;

import java.util.List;

/**
 * Response of getOrderScore: a customer's rating of an order (quality, speed, attitude).
 */
public class ScoreBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private QualityBean quality;
        private SpeedBean speed;
        private AttitudeBean attitude;
        private String commends;

        public QualityBean getQuality() {
            return quality;
        }

        public SpeedBean getSpeed() {
            return speed;
        }

        public AttitudeBean getAttitude() {
            return attitude;
        }

        public String getCommends() {
            return commends;
        }

        public static class QualityBean {

            private String level;
            private List<String> tag;

            public String getLevel() {
                return level;
            }

            public List<String> getTag() {
                return tag;
            }
        }

        public static class SpeedBean {

            private String level;
            private List<String> tag;

            public String getLevel() {
                return level;
            }

            public List<String> getTag() {
                return tag;
            }
        }

        public static class AttitudeBean {

            private String level;
            private List<String> tag;

            public String getLevel() {
                return level;
            }

            public List<String> getTag() {
                return tag;
            }
        }
    }
}
