// Stand-in for the Kuaishou commercial logger library: the remote event report the app plugs in.
package com.kwai.adclient.kscommerciallogger.adapter;

public interface ReportAdapter {
    void report(String key, String value);
}
