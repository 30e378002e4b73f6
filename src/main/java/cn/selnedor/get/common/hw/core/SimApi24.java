package cn.selnedor.get.common.hw.core;

/**
 * The SIM reader constructed on SDK 24 and 25; it reads as the default one does.
 */
public class SimApi24 extends DefaultSimApi {
}
