/*
 * Read-only holder: data holds the int continuous and the list sign_list. Each sign_list entry has
 * two ints, is_sign and cday, plus gold as a string. The ints read 0 and the strings read null
 * when unset, so a 0 cannot be told apart from a missing value.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/sign_list 的返回
 */
public class SingBean {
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
        private int continuous;
        private List<SignListBean> sign_list;

        public int getContinuous() {
            return continuous;
        }

        public List<SignListBean> getSign_list() {
            return sign_list;
        }

        public static class SignListBean {
            private int is_sign;
            private int cday;
            private String gold;

            public int getIs_sign() {
                return is_sign;
            }

            public int getCday() {
                return cday;
            }

            public String getGold() {
                return gold;
            }
        }
    }
}
