/*
 * Carries the income reply: data has a currency_records list of entries with desc, created_at and
 * String money, plus a String total_money.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/income 的返回
 */
public class MyProfitBean {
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
        private List<CurrencyRecordsBean> currency_records;
        /**
         * total_money comes from the reply and is not summed here; recomputing it from the records
         * means parsing each money String, e.g. "2.5" and "1.5" sum to 4.0.
         */
        private String total_money;

        public List<CurrencyRecordsBean> getCurrency_records() {
            return currency_records;
        }

        public String getTotal_money() {
            return total_money;
        }

        public static class CurrencyRecordsBean {
            private String desc;
            private String created_at;
            private String money;

            public String getDesc() {
                return desc;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
