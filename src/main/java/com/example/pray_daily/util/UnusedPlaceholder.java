/*
 * Declares an empty final class with no fields or methods.
 */
package com.example.pray_daily.util;

public final class UnusedPlaceholder {
}
