// Stand-in for the Kuaishou commercial logger library: the local log output the app plugs in.
package com.kwai.adclient.kscommerciallogger.adapter;

public interface LogAdapter {
    void logInfo(String tag, String message);

    void logError(String tag, String message);
}
