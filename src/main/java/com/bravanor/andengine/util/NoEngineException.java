package com.bravanor.andengine.util;

/**
 * Thrown while no engine exists.
 */
public class NoEngineException extends Exception {
}
