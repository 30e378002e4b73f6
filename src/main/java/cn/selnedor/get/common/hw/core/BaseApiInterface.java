package cn.selnedor.get.common.hw.core;

/**
 * Reads the SIM slots of one SDK level, without a Context.
 */
public interface BaseApiInterface {

    /** Whether the SIM in that slot is ready. */
    boolean isSimReady(int slot);

    /** 3 when this implementation can tell the default data SIM, else 0. */
    int dataSimSupport();

    /** The slot of the default data SIM, -1 when it can't be told. */
    int dataSimSlot();

    /** The MCC+MNC of the SIM in that slot, "" when unknown. */
    String simOperator(int slot);
}
