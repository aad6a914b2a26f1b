/*
 * Read-only holder for a list of member levels: data wraps member_list. Each entry has a name and
 * six scale strings, named direct_user, indirect_user, under_team, direct_team, indirect_team and
 * envelope.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/member_list 的返回
 */
public class VIPBean {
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
         * member_list is null, not empty, when the reply sets none.
         */
        private List<MemberListBean> member_list;

        public List<MemberListBean> getMember_list() {
            return member_list;
        }

        public static class MemberListBean {
            private String name;
            /**
             * Every scale is kept as the reply's text, so using one as a ratio needs parsing, and
             * a missing one reads null.
             */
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
