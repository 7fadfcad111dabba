/*
 * Lists priced offers from a response: a code, info text and a list of Biz entries whose public
 * fields are read and written directly.
 */
package com.zendarel.bizz.entity;

import java.util.ArrayList;

public class VipPrice {

    public String code;
    public String info;
    public ArrayList<Biz> bizs;

    public class Biz {
        public String bizType;
        public String contentId;
        public String title;
        public String price;
        public String originPrice;
        public String format;
        public String params;
        public String payType;
        public String canUse = "0";
    }
}
