/*
 * Models a shipment-tracking reply: data pairs an OrderBean holding the express name and number
 * with a wl list of WlBean steps, each an AcceptStation text and an AcceptTime String.
 */
package com.example.kangsendmall.bean;

import java.util.List;

/**
 * api/order/kdnLogisticsDesc 的返回
 */
public class LogisticsBean {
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
        private OrderBean order;
        private List<WlBean> wl;

        public OrderBean getOrder() {
            return order;
        }

        public List<WlBean> getWl() {
            return wl;
        }

        public static class OrderBean {
            private String express_name;
            private String express_number;

            public String getExpress_name() {
                return express_name;
            }

            public String getExpress_number() {
                return express_number;
            }
        }

        public static class WlBean {
            /**
             * These fields keep the capitalized names AcceptStation and AcceptTime, unlike the
             * snake_case used elsewhere; if the reply is mapped by field name, renaming them
             * breaks that mapping.
             */
            private String AcceptStation;
            private String AcceptTime;

            public String getAcceptStation() {
                return AcceptStation;
            }

            public String getAcceptTime() {
                return AcceptTime;
            }
        }
    }
}
