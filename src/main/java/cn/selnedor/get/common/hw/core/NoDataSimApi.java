/*
 * Keeps the property reads of DefaultSimApi but never reports a data slot, so dataSimSupport
 * returns 0.
 */
package cn.selnedor.get.common.hw.core;

/**
 * The fallback SIM reader on SDK 22: it knows no data SIM, so every slot is tried.
 */
public class NoDataSimApi extends DefaultSimApi {

    @Override
    public int dataSimSlot() {
        return -1;
    }
}
