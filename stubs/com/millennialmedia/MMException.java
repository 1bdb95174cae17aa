/*
 * Stand-in for the ad SDK (com.millennialmedia), which is not rebuilt here: the checked exception
 * its calls declare.
 */
package com.millennialmedia;

public class MMException extends Exception {

    public MMException(String message) {
        super(message);
    }
}
