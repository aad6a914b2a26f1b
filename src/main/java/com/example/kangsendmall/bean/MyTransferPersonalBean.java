package com.example.kangsendmall.bean;

public class MyTransferPersonalBean {

    public static class DataBean {

        public static class UserShowBean {
            private String avatar;
            private String nickname;
            private int id;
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
        }
    }
}
