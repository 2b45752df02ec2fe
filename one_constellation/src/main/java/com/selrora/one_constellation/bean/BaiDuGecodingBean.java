/*
 * Follows the forward answer's shape of status and result, and adds an address component; its
 * location type is the forward answer's nested class, not a new one.
 */
package com.selrora.one_constellation.bean;

/** Map reverse geocoding answer for a location: status 0 = found; the adcode of the area there. */
public class BaiDuGecodingBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Shares LocationBean with BaiDuBean, so both answers put coordinates into the same lat
         * and lng fields.
         */
        private BaiDuBean.ResultBean.LocationBean location;
        private AddressComponentBean addressComponent;

        public BaiDuBean.ResultBean.LocationBean getLocation() {
            return location;
        }

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public static class AddressComponentBean {
            private String adcode;

            public String getAdcode() {
                return adcode;
            }
        }
    }
}
