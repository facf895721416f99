/*
 * Checked exception with four constructors, taking a message, a cause, both, or neither, and
 * passing them to Exception.
 */
package com.norbetec.world.mobi.vserv.android.ads;

public class ViewNotEmptyException extends Exception {
    public ViewNotEmptyException(String message, Throwable cause) {
        super(message, cause);
    }

    public ViewNotEmptyException(Throwable cause) {
        super(cause);
    }

    public ViewNotEmptyException(String message) {
        super(message);
    }

    public ViewNotEmptyException() {
        super();
    }
}
