/*
 * Models the currency-information reply: data carries two int user counts, an IntegralsDataBean
 * with three String totals, and a StagesBean with a title. Callers chain getData() and then a
 * sub-getter, and a null level anywhere along that chain throws.
 */
package com.example.kangsendmall.bean;

/**
 * api/currency/information 的返回
 */
public class KangPaiBean {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_user_count;
        private int zr_user_count;
        /**
         * The three integral values are Strings, so comparing or adding them needs parsing: "100"
         * plus "50" as Strings concatenates to "10050" instead of 150.
         */
        private IntegralsDataBean integrals_data;
        private StagesBean stages;

        public int getTotal_user_count() {
            return total_user_count;
        }

        public int getZr_user_count() {
            return zr_user_count;
        }

        public IntegralsDataBean getIntegrals_data() {
            return integrals_data;
        }

        public StagesBean getStages() {
            return stages;
        }

        public static class IntegralsDataBean {
            private String total_integrals;
            private String pledge_integrals;
            private String destroy_integrals;

            public String getTotal_integrals() {
                return total_integrals;
            }

            public String getPledge_integrals() {
                return pledge_integrals;
            }

            public String getDestroy_integrals() {
                return destroy_integrals;
            }
        }

        public static class StagesBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
