/*
 * Models the team-list reply: data carries team_list entries and an int count, and each entry
 * gives an avatar, nickname, member_name, two int counts and two String pi values.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/currency/teamList 的返回
 */
public class MyTeamBean {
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
        private List<TeamListBean> team_list;
        /**
         * count arrives separately from team_list and is never checked against its size, so the
         * two can differ.
         */
        private int count;

        public List<TeamListBean> getTeam_list() {
            return team_list;
        }

        public int getCount() {
            return count;
        }

        public static class TeamListBean {
            private String avatar;
            private String nickname;
            private String member_name;
            /**
             * invitation_count and order_count are ints that read 0 when the reply omits them,
             * which looks the same as a real zero.
             */
            private int invitation_count;
            private int order_count;
            /**
             * total_pi_value and order_frozen_pi_value are Strings; parse them before comparing,
             * since "9" sorts after "10" as text.
             */
            private String total_pi_value;
            private String order_frozen_pi_value;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getMember_name() {
                return member_name;
            }

            public int getInvitation_count() {
                return invitation_count;
            }

            public int getOrder_count() {
                return order_count;
            }

            public String getTotal_pi_value() {
                return total_pi_value;
            }

            public String getOrder_frozen_pi_value() {
                return order_frozen_pi_value;
            }
        }
    }
}
