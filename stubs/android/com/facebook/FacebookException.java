// Stands in for com.facebook.FacebookException (Facebook Login SDK, not served).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
