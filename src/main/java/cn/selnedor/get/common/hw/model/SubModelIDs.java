/*
 * A mutable holder that HwJob.getIds fills; the tests expect deviceIdType_ 0 for an IMEI and 9 for
 * the UDID or serial hash.
 */
package cn.selnedor.get.common.hw.model;

/**
 * The device identifiers that HwJob.getIds gathers.
 */
public class SubModelIDs {
    public String udid_;
    public String imei_;
    public String imsi_;
    public String serial_;
    public String deviceId_;
    public String deviceIdName_;
    public int deviceIdType_;
}
