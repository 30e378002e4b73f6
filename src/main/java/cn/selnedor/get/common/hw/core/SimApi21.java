/*
 * Finds the data slot through getDefaultDataSubId and getSlotId with a long sub id; all else is
 * DefaultSimApi's.
 */
package cn.selnedor.get.common.hw.core;

/**
 * The SIM reader for SDK 21, whose SubscriptionManager keeps the data SIM behind hidden methods
 * with long ids.
 */
public class SimApi21 extends DefaultSimApi {

    @Override
    public int dataSimSlot() {
        return dataSlot("getDefaultDataSubId", "getSlotId", long.class);
    }
}
