package com.example.kangsendmall.bean;

public class VIPBean {

    public static class DataBean {

        public static class MemberListBean {
            private String name;
            private String direct_user_scale;
            private String indirect_user_scale;
            private String under_team_scale;
            private String direct_team_scale;
            private String indirect_team_scale;
            private String envelope_scale;

            public String getName() {
                return name;
            }

            public String getDirect_user_scale() {
                return direct_user_scale;
            }

            public String getIndirect_user_scale() {
                return indirect_user_scale;
            }

            public String getUnder_team_scale() {
                return under_team_scale;
            }

            public String getDirect_team_scale() {
                return direct_team_scale;
            }

            public String getIndirect_team_scale() {
                return indirect_team_scale;
            }

            public String getEnvelope_scale() {
                return envelope_scale;
            }
        }
    }
}
