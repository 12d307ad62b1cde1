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

        /**
         * Each rating is a nested object that stays null when its key is absent. Check it before
         * reading its level or tags.
         */
        private RatingBean quality;
        private RatingBean speed;
        private RatingBean attitude;
        private String commends;

        public RatingBean getQuality() {
            return quality;
        }

        public RatingBean getSpeed() {
            return speed;
        }

        public RatingBean getAttitude() {
            return attitude;
        }

        public String getCommends() {
            return commends;
        }

        /** One rated aspect: its level and the tags the customer picked. */
        public static class RatingBean {

            /**
             * level is text, so parse it before comparing it as a number. tag is null when absent,
             * not empty.
             */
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
