/*
 * Unchecked, so it passes up through methods that do not declare it. It always carries the same
 * fixed message.
 */
package com.cs.insure.exceptions;

/**
 * The silent log-in before a request could not be made or was refused.
 */
public class BackGroundLoginException extends RuntimeException {
    public BackGroundLoginException() {
        super("background login failed");
    }
}
