/*
 * Lists parts, each DataBean holding an id, two name fields, a quantity and a free text. Only
 * partNum and partString have setters, so a part's id and names stay as loaded while those two can
 * be changed on the object. DataBean is Serializable, so an edited entry can be serialized with
 * its changes.
 */
package cn.braneria.yuebaidealer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of getPartsList: the spare parts that can be used on a repair.
 */
public class PartsListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String partId;
        private String name;
        private String partName;
        private String partNum;
        /**
         * Has a setter but no getter in this class, so a value set here is read only through
         * serialization or reflection.
         */
        private String partString;

        public String getPartId() {
            return partId;
        }

        public String getName() {
            return name;
        }

        public String getPartName() {
            return partName;
        }

        public String getPartNum() {
            return partNum;
        }

        public void setPartNum(String partNum) {
            this.partNum = partNum;
        }

        public void setPartString(String partString) {
            this.partString = partString;
        }
    }
}
