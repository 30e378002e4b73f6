/*
 * Finds the data slot through getDefaultDataSubId and getSlotId with an int sub id; all else is
 * DefaultSimApi's.
 */
package cn.selnedor.get.common.hw.core;

/**
 * The SIM reader for SDK 22 and 23, whose SubscriptionManager keeps the data SIM behind hidden
 * methods with int ids.
 */
public class SimApi22 extends DefaultSimApi {

    @Override
    public int dataSimSlot() {
        return dataSlot("getDefaultDataSubId", "getSlotId", int.class);
    }
}
