package com.microsoft.windowsazure.mobileservices;

/**
 * Stand-in for the Azure Mobile Services delete callback: null, or the error.
 */
public interface TableDeleteCallback {
    void onCompleted(Exception exception, ServiceFilterResponse response);
}
