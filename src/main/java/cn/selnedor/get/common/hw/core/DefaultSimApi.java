/*
 * Answers BaseApiInterface from system properties and SubscriptionManager. Slot state and operator
 * are the slot-th entry of a comma-separated property. The data slot comes from two reflective
 * static calls, whose names and id type the SDK subclasses swap in.
 */
package cn.selnedor.get.common.hw.core;

import android.telephony.SubscriptionManager;

import cn.selnedor.get.common.hw._Utils;

/**
 * The default SIM reader, for SDK 24 on. The slot states and operators come from the
 * comma-separated system properties that hold one entry a slot.
 */
public class DefaultSimApi implements BaseApiInterface {

    @Override
    public boolean isSimReady(int slot) {
        return "READY".equals(slotEntry("gsm.sim.state", slot));
    }

    @Override
    public int dataSimSupport() {
        return dataSimSlot() >= 0 ? 3 : 0;
    }

    @Override
    public int dataSimSlot() {
        // getSlotIndex is public from SDK 29 only.
        return dataSlot("getDefaultDataSubscriptionId", "getSlotIndex", int.class);
    }

    @Override
    public String simOperator(int slot) {
        return slotEntry("gsm.sim.operator.numeric", slot);
    }

    /**
     * The slot of the default data subscription, through SubscriptionManager's static methods of
     * the given names, or -1 when they fail.
     */
    static int dataSlot(String subIdMethod, String slotMethod, Class<?> subIdType) {
        try {
            Object subId = SubscriptionManager.class.getMethod(subIdMethod).invoke(null);
            // Any failure gives -1, including a missing method or a null or non-Integer result.
            return (Integer) SubscriptionManager.class.getMethod(slotMethod, subIdType).invoke(null, subId);
        } catch (Exception e) {
            return -1;
        }
    }

    private static String slotEntry(String key, int slot) {
        try {
            // For "46000,46011", slot 1 gives "46011" and slot 2 gives "". A negative slot throws
            // inside the try, so it also gives "".
            String[] entries = _Utils.getFromSystemproperties(key).toString().split(",");
            return slot < entries.length ? entries[slot] : "";
        } catch (Exception e) {
            return "";
        }
    }
}
