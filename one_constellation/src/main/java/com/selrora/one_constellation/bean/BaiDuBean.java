/*
 * Nests the answer as status and result, result holding location, and location holding lat and
 * lng; there are only getters, so every value comes from the parsed answer.
 */
package com.selrora.one_constellation.bean;

/** Map geocoding answer for an address: status 0 = found. */
public class BaiDuBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private LocationBean location;

        public LocationBean getLocation() {
            return location;
        }

        /**
         * The reverse geocoding result reuses this class for its location, so a change to its
         * fields changes how both answers read coordinates.
         */
        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}
