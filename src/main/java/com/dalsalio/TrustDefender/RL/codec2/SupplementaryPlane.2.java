package com.dalsalio.TrustDefender.RL.codec2;

public final class SupplementaryPlane extends CharMapping {
    private static final int SUPPLEMENTARY_START = 0x10000;
    private static final int SUPPLEMENTARY_END = 0x110000;
    private static final int PLANE_SIZE = SUPPLEMENTARY_END - SUPPLEMENTARY_START;

    @Override
    public int toOffset(int codeUnit) {
        return codeUnit - SUPPLEMENTARY_START;
    }

    @Override
    public boolean isInRange(int codeUnit) {
        if (codeUnit < SUPPLEMENTARY_START) return false;
        return codeUnit < SUPPLEMENTARY_END;
    }

    @Override
    public int fromOffset(int offset) {
        final int modOffset = offset % PLANE_SIZE;
        return (modOffset < 0 ? modOffset + PLANE_SIZE : modOffset) + SUPPLEMENTARY_START;
    }

    @Override
    public int getRangeSize() {
        return PLANE_SIZE;
    }
}
