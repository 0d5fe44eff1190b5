/*
 * Declares an empty final class with no fields or methods.
 */
package com.example.pray_daily.exception;

public final class UnusedPlaceholder {
}
