package com.microsoft.windowsazure.mobileservices;

import java.util.List;

/**
 * Stand-in for the Azure Mobile Services query callback: the rows found, their count, or the error.
 */
public interface TableQueryCallback<E> {
    void onCompleted(List<E> result, int count, Exception exception, ServiceFilterResponse response);
}
