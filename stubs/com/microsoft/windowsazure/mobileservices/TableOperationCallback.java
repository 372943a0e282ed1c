package com.microsoft.windowsazure.mobileservices;

/**
 * Stand-in for the Azure Mobile Services insert and update callback: the stored row, or the error.
 */
public interface TableOperationCallback<E> {
    void onCompleted(E entity, Exception exception, ServiceFilterResponse response);
}
