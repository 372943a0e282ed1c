package com.microsoft.windowsazure.mobileservices;

/**
 * Stand-in for the Azure Mobile Services HTTP response handed to callbacks; the in-memory server
 * stand-in has no HTTP exchange, so callbacks get null.
 */
public interface ServiceFilterResponse {
}
