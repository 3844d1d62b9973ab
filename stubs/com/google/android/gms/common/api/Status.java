package com.google.android.gms.common.api;

/** Stand-in for a Play-services status: a code (0 success) and an optional message. */
public final class Status implements Result {
    public final int statusCode;
    public final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Negatives fail here, unlike Play services.
     */
    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
