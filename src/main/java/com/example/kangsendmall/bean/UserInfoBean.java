/*
 * Read-only holder for one user's profile reply: data carries the whole profile as one flat object
 * of strings, ints and one double. Amounts such as total_order_amount, integrals,
 * pledge_integrals, pi_value and frozen_pi_value are strings. differ is a double and
 * pi_coupon_count an int, so combining any of them needs parsing first.
 */
package com.example.kangsendmall.bean;

/**
 * api/users/user_info 的返回
 */
public class UserInfoBean {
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
        private String nickname;
        /**
         * real_name is an int, not a name string; it reads 0 when unset.
         */
        private int real_name;
        private String avatar;
        private String invitation_code;
        private String member_name;
        /**
         * member_sill is a string like the other amounts, not a number.
         */
        private String member_sill;
        private String total_order_amount;
        /**
         * differ is the only double here; it reads 0.0 when unset.
         */
        private double differ;
        private int pi_coupon_count;
        private String pledge_integrals;
        private String integrals;
        private String frozen_pi_value;
        private String pi_value;
        /**
         * sex is an int that reads 0 when unset; birthday is kept as text, not as a date.
         */
        private int sex;
        private String birthday;
        private String signature;
        private String phone;

        public String getNickname() {
            return nickname;
        }

        public int getReal_name() {
            return real_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_sill() {
            return member_sill;
        }

        public String getTotal_order_amount() {
            return total_order_amount;
        }

        public double getDiffer() {
            return differ;
        }

        public int getPi_coupon_count() {
            return pi_coupon_count;
        }

        public String getPledge_integrals() {
            return pledge_integrals;
        }

        public String getIntegrals() {
            return integrals;
        }

        public String getFrozen_pi_value() {
            return frozen_pi_value;
        }

        public String getPi_value() {
            return pi_value;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSignature() {
            return signature;
        }

        public String getPhone() {
            return phone;
        }
    }
}
