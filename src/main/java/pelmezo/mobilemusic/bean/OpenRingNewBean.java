/*
 * Response holder extending NetResult whose single payload is a RemoteData object, reached through
 * setRemoteData and getRemoteData. RemoteData carries a page type and six slots that share one
 * shape, DetailData, so each slot exposes the same fields: prices, statuses, titles, dialog texts,
 * text lists, picUrl and agrementActionUrl. Nothing here parses or checks values; prices, amounts
 * and statuses stay strings, and any slot or list left unset reads null. Both nested classes are
 * inner rather than static, so each instance belongs to an enclosing instance.
 */
package pelmezo.mobilemusic.bean;

import com.zendarel.android.entity.NetResult;

import java.util.List;

public class OpenRingNewBean extends NetResult {

    /**
     * The field is named data although its accessors are named for RemoteData, so name-based
     * mapping sees data while callers use getRemoteData.
     */
    private RemoteData data;

    public void setRemoteData(RemoteData remoteData) {
        data = remoteData;
    }

    public RemoteData getRemoteData() {
        return data;
    }

    /**
     * Inner class, so creating one outside OpenRingNewBean needs an enclosing instance, as in
     * outer.new RemoteData(); it groups the page type with six DetailData slots.
     */
    public class RemoteData {
        private String pageType;
        /**
         * Six independent slots of the same type; any of them may be null, so each is checked on
         * its own before its fields are read.
         */
        private DetailData crbt;
        private DetailData vrbt;
        private DetailData monthfor6map;
        private DetailData monthforadmap;
        private DetailData vrbtFoundaMember;

        /**
         * Inner to RemoteData, so each instance is tied to a RemoteData; all fields are plain
         * stored values with no derived state, and the getters return exactly what was stored.
         */
        public class DetailData {
            /**
             * status, vrbtStatus and crbtStatus are kept side by side, and nothing in this class
             * ties them together, so each is read independently.
             */
            private String status;
            private String title;
            /**
             * price, priceUnit, originalPrice and amount are strings, so any arithmetic or
             * comparison needs parsing by the caller, and a blank or non-numeric value is kept as
             * given.
             */
            private String price;
            private String priceUnit;
            private String originalPrice;
            private String amount;
            private String vrbtStatus;
            private String crbtStatus;
            private String buttonTitle;
            private String funcType;// 功能类型
            private String dialogTitle;
            private String dialogDesc;
            /**
             * The four list fields start null, not empty, so iterating one that was never set
             * throws a NullPointerException.
             */
            private List<String> businessDes;
            private List<String> privilegeIntro;
            private List<String> remarkTitle;
            private List<String> subTitle;
            private String picUrl;
            private String agrementActionUrl;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getVrbtStatus() {
                return vrbtStatus;
            }

            public void setVrbtStatus(String vrbtStatus) {
                this.vrbtStatus = vrbtStatus;
            }

            public String getCrbtStatus() {
                return crbtStatus;
            }

            public void setCrbtStatus(String crbtStatus) {
                this.crbtStatus = crbtStatus;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public List<String> getRemarkTitle() {
                return remarkTitle;
            }

            /**
             * Setters store the list reference itself, so later changes to the caller's list show
             * through the getter.
             */
            public void setRemarkTitle(List<String> remarkTitle) {
                this.remarkTitle = remarkTitle;
            }

            public void setBusinessDes(List<String> businessDes) {
                this.businessDes = businessDes;
            }

            public List<String> getBusinessDes() {
                return businessDes;
            }

            public void setPrivilegeIntro(List<String> privilegeIntro) {
                this.privilegeIntro = privilegeIntro;
            }

            public List<String> getPrivilegeIntro() {
                return privilegeIntro;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getPicUrl() {
                return picUrl;
            }


            public void setPrice(String price) {
                this.price = price;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatus() {
                return status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }

            public void setSubTitle(List<String> subTitle) {
                this.subTitle = subTitle;
            }

            public List<String> getSubTitle() {
                return subTitle;
            }

            public String getButtonTitle() {
                return buttonTitle;
            }

            public void setButtonTitle(String buttonTitle) {
                this.buttonTitle = buttonTitle;
            }

            public String getAgrementActionUrl() {
                return agrementActionUrl;
            }

            public void setAgrementActionUrl(String agrementActionUrl) {
                this.agrementActionUrl = agrementActionUrl;
            }

            public String getFuncType() {
                return funcType;
            }

            public void setFuncType(String funcType) {
                this.funcType = funcType;
            }

            public String getDialogTitle() {
                return dialogTitle;
            }

            public void setDialogTitle(String dialogTitle) {
                this.dialogTitle = dialogTitle;
            }

            public String getDialogDesc() {
                return dialogDesc;
            }

            public void setDialogDesc(String dialogDesc) {
                this.dialogDesc = dialogDesc;
            }
        }

        public DetailData getCrbt() {
            return crbt;
        }

        public void setCrbt(DetailData crbt) {
            this.crbt = crbt;
        }

        public DetailData getVrbt() {
            return vrbt;
        }

        public void setVrbt(DetailData vrbt) {
            this.vrbt = vrbt;
        }

        public DetailData getMonthfor6map() {
            return monthfor6map;
        }

        public void setMonthfor6map(DetailData monthfor6map) {
            this.monthfor6map = monthfor6map;
        }

        public DetailData getMonthforadmap() {
            return monthforadmap;
        }

        public void setMonthforadmap(DetailData monthforadmap) {
            this.monthforadmap = monthforadmap;
        }

        public DetailData getVrbtFoundaMember() {
            return vrbtFoundaMember;
        }

        public void setVrbtFoundaMember(DetailData vrbtFoundaMember) {
            this.vrbtFoundaMember = vrbtFoundaMember;
        }

        /**
         * Stored as a plain string, with no set of allowed values checked here.
         */
        public String getPageType() {
            return pageType;
        }

        public void setPageType(String pageType) {
            this.pageType = pageType;
        }

    }

}
