/*
 * Models the personal-integrals reply: data pairs a UserShowBean with three String balances and a
 * currency_records list whose entries have desc, created_at, an int profit and a String money.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/my_integrals 的返回
 */
public class MyIntegralsBean {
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
        private UserShowBean user_show;
        private List<CurrencyRecordsBean> currency_records;

        public UserShowBean getUser_show() {
            return user_show;
        }

        public List<CurrencyRecordsBean> getCurrency_records() {
            return currency_records;
        }

        public static class UserShowBean {
            private String integrals;
            /**
             * integrals, pledge_integrals and total_integrals arrive as separate Strings; nothing
             * here checks that they add up.
             */
            private String pledge_integrals;
            private String total_integrals;

            public String getIntegrals() {
                return integrals;
            }

            public String getPledge_integrals() {
                return pledge_integrals;
            }

            public String getTotal_integrals() {
                return total_integrals;
            }
        }

        public static class CurrencyRecordsBean {
            private String desc;
            private String created_at;
            /**
             * profit is an int and reads 0 when absent, while money is a String that must be
             * parsed before any arithmetic, e.g. Double.parseDouble("3.5") gives 3.5.
             */
            private int profit;
            private String money;

            public String getDesc() {
                return desc;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getProfit() {
                return profit;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
