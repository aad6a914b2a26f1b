/*
 * Carries the friends reply: data wraps a user_show list of UserShowBean entries, each with an
 * avatar, nickname, an int id and a settable checked flag.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/my_friends 的返回
 */
public class MyTransferPersonalBean {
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
        private List<UserShowBean> user_show;

        public List<UserShowBean> getUser_show() {
            return user_show;
        }

        public static class UserShowBean {
            private String avatar;
            private String nickname;
            private int id;
            /**
             * checked starts false unless the reply sets it and changes only through setChecked,
             * so the selection state lives on these objects rather than in a separate set.
             */
            private boolean checked;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getId() {
                return id;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
