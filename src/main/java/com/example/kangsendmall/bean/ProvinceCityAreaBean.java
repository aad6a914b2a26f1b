/*
 * Read-only holder for a three-level region tree. data is the top list, and each top entry has an
 * id, a name and child_list. Each middle entry has a name and its own child_list of leaf regions,
 * and every leaf has region_id, parent_id and region_name. The middle level has no region_id,
 * unlike the top and leaf levels.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/users/address_list 的返回
 */
public class ProvinceCityAreaBean {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int region_id;
        private String region_name;
        private List<ChildListBeanX> child_list;

        public int getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public List<ChildListBeanX> getChild_list() {
            return child_list;
        }

        /**
         * Middle level of the tree; the X in its name keeps it apart from the leaf class
         * ChildListBean that it holds.
         */
        public static class ChildListBeanX {
            private String region_name;
            private List<ChildListBean> child_list;

            public String getRegion_name() {
                return region_name;
            }

            public List<ChildListBean> getChild_list() {
                return child_list;
            }

            public static class ChildListBean {
                private int region_id;
                private int parent_id;
                private String region_name;

                public int getRegion_id() {
                    return region_id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public String getRegion_name() {
                    return region_name;
                }
            }
        }
    }
}
