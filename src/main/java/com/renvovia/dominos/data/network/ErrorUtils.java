/*
 * Declares two exception types, each built only from a message. ApiErrorException extends
 * Throwable, so a catch of Exception misses it, while SessionExpireException is an ordinary
 * checked Exception.
 */
package com.renvovia.dominos.data.network;

public class ErrorUtils {
    /**
     * Class representing an exception that occurred during <strong>API</strong>
     * call.
     */
    public static class ApiErrorException extends Throwable {
        public ApiErrorException(String message) {
            super(message);
        }
    }

    public static class SessionExpireException extends Exception {

        public SessionExpireException(String message) {
            super(message);
        }
    }
}
