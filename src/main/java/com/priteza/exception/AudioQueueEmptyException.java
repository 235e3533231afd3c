package com.priteza.exception;

/**
 * Thrown when the player is asked to work on the queue before one has been set.
 */
public class AudioQueueEmptyException extends RuntimeException {
    public AudioQueueEmptyException(String message) {
        super(message);
    }
}
