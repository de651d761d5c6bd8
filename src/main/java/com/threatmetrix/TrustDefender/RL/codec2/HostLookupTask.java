package com.threatmetrix.TrustDefender.RL.codec2;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Resolves a host name and logs the outcome.
 */
public class HostLookupTask implements Runnable {

    private static final String TAG = LogHelper.tagFor(HostLookupTask.class);
    private final String host;

    public static int stepA = 1;
    public static int modulusBase = 2;
    public static int guard = 46;

    static {
        int cc = 4;
        int dd = 0;
        // the division by zero always ends up in the catch block
        try
        {
            cc /= dd;
        }
        catch(Exception e)
        {
            guard = pivotValue();
        }
    }
    
    public static int pivotValue() {
        return 75;
    }

    public HostLookupTask(String host) {
        this.host = host;
    }

    @Override
    public void run() {
        StringBuilder message;
        try {
            LogHelper.Printer.debug(TAG, StringDecoderRegistry.decodeTable("", '+', 'm', '\u0001'));
            InetAddress addr = InetAddress.getByName(host);
            message = new StringBuilder().append(StringDecoderRegistry.decodeString("", '\u00e5', '\u0002')).append(addr);
        } catch (UnknownHostException ex) {
            LogHelper.Printer.debug(TAG, StringDecoderRegistry.decodeTable("", '\u006b', '\u00da', '\u0001'));
            return;
        }
        if((guard + stepA)*guard % modulusBase != 0){
            guard = 8;
            stepA = pivotValue();
        }
        LogHelper.Printer.info(TAG, message.append(StringDecoderRegistry.decodeTable("", '\u00d2', '\u00c3', '\u0002')).toString());
    }
}
