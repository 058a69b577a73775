package com.albelix.utils;

/**
 * An answer of the GS API as the GS login screens receive it; {@link GSResponseError} is its error.
 */
public class MFResponseFactory {

    public static class GSResponseError {
    }
}
