package cn.selnedor.get.common.hw.core;

/**
 * The fallback SIM reader on SDK 22: it knows no data SIM, so every slot is tried.
 */
public class arv extends ary {

    @Override
    public int c() {
        return -1;
    }
}
