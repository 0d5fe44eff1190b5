/*
 * Callback that takes no arguments and returns nothing, run through invoke.
 */
package com.example.pray_daily.mediation;

public interface EmptyCallback {
    void invoke();
}
