/*
 * Models the wallet reply: data pairs a UserShowBean whose only field is a String balance with a
 * currency_records list of entries holding desc, created_at and money.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/my_wallet 的返回
 */
public class MyWalletBean {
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
        private UserShowBean user_show;

        public List<CurrencyRecordsBean> getCurrency_records() {
            return currency_records;
        }

        public UserShowBean getUser_show() {
            return user_show;
        }

        public static class UserShowBean {
            /**
             * balance is a String, so display it as given or parse it; new BigDecimal("10.20")
             * keeps the trailing zero, while Double gives 10.2.
             */
            private String balance;

            public String getBalance() {
                return balance;
            }
        }

        /**
         * This CurrencyRecordsBean has the same three fields as MyProfitBean's but is a separate
         * nested type.
         */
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
