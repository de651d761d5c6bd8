/*
 * Holds nine values without change: the constructor takes all nine as strings in one fixed order,
 * and each getter returns one of them as given.
 */
package com.threatmetrix.TrustDefender.internal;

/**
 * The mobile network facts of one collection; any of them may be null.
 */
public class NetworkInfo {
    private final String cellId;
    private final String lac;
    private final String mcc;
    private final String mnc;
    private final String networkType;
    private final String operator;
    private final String radioType;
    private final String registered;
    /**
     * simState and registered are held as text like the other fields; nothing is parsed or checked
     * here.
     */
    private final String simState;

    /**
     * The arguments are positional and all Strings, so swapping two, such as mcc and mnc, still
     * compiles; callers must keep this order.
     */
    public NetworkInfo(String cellId, String lac, String mcc, String mnc, String networkType, String operator, String radioType, String registered, String simState) {
        this.cellId = cellId;
        this.lac = lac;
        this.mcc = mcc;
        this.mnc = mnc;
        this.networkType = networkType;
        this.operator = operator;
        this.radioType = radioType;
        this.registered = registered;
        this.simState = simState;
    }

    public String getCellId() {
        return cellId;
    }

    public String getLac() {
        return lac;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getOperator() {
        return operator;
    }

    public String getRadioType() {
        return radioType;
    }

    public String getRegistered() {
        return registered;
    }

    public String getSimState() {
        return simState;
    }
}
