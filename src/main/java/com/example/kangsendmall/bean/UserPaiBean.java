/*
 * Read-only holder: data pairs user_show, an object with three value strings, with
 * currency_records. currency_records is a list of entries, each with desc, created_at, an int
 * profit and money as a string.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/my_pi_val 的返回
 */
public class UserPaiBean {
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
        /**
         * user_show is a single object, not a list, so there is one summary per reply; it is null
         * when unset.
         */
        private UserShowBean user_show;
        private List<CurrencyRecordsBean> currency_records;

        public UserShowBean getUser_show() {
            return user_show;
        }

        public List<CurrencyRecordsBean> getCurrency_records() {
            return currency_records;
        }

        public static class UserShowBean {
            private String pi_value;
            private String frozen_pi_value;
            /**
             * total_pi_value comes as its own string and is not computed here from the other two.
             */
            private String total_pi_value;

            public String getPi_value() {
                return pi_value;
            }

            public String getFrozen_pi_value() {
                return frozen_pi_value;
            }

            public String getTotal_pi_value() {
                return total_pi_value;
            }
        }

        public static class CurrencyRecordsBean {
            private String desc;
            private String created_at;
            /**
             * profit is an int while money is a string, so a profit of 0 reads the same whether it
             * was sent or missing.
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
