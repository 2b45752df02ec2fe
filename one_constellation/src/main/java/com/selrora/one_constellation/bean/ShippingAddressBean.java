/*
 * A read-only record of recipient, phone and a two-part address; split signForAddress at the CRLF
 * to get place and detail.
 */
package com.selrora.one_constellation.bean;

/** the address prizes are sent to */
public class ShippingAddressBean {
    private String recipientName;
    private String phone;
    /** "place\r\ndetail" */
    private String signForAddress;

    public String getRecipientName() {
        return recipientName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSignForAddress() {
        return signForAddress;
    }
}
