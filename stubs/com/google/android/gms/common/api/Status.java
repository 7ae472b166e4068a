package com.google.android.gms.common.api;

/** Stand-in: play-services' Status: j is the status code, k the optional status message. */
public final class Status {
    public final int j;
    public final String k;

    public Status(int statusCode, String statusMessage) {
        this.j = statusCode;
        this.k = statusMessage;
    }
}
