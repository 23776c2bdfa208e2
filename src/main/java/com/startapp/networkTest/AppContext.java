/*
 * Keeps one shared settings object, reached through getContext, whose only setting is the base
 * URL.
 */
package com.startapp.networkTest;

/**
 * The network test's settings, one for the process. The caller gives the base URL of the web API,
 * ending with a separator.
 */
public class AppContext {
    private static final AppContext context = new AppContext();
    /**
     * Null until setBaseUrl is called.
     */
    private String baseUrl;

    public static AppContext getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
