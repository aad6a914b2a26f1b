/*
 * Read-only holder: data wraps task_list, whose entries each have an int is_out, a title, an icon
 * string and val, a value kept as text. is_out reads 0 when unset and the strings read null; the
 * top-level code string is the reply status.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/currency/taskList 的返回
 */
public class TaskDetailsBean {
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
        private List<TaskListBean> task_list;

        public List<TaskListBean> getTask_list() {
            return task_list;
        }

        public static class TaskListBean {
            private int is_out;
            private String title;
            private String icon;
            private String val;

            public int getIs_out() {
                return is_out;
            }

            public String getTitle() {
                return title;
            }

            public String getIcon() {
                return icon;
            }

            public String getVal() {
                return val;
            }
        }
    }
}
