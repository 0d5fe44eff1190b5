/*
 * Gives the system an AbstractAccountAuthenticator for the app's account type. Every callback
 * returns null, so adding or editing accounts, confirming or updating credentials, fetching auth
 * tokens and their labels, and feature checks all produce no result.
 */
package com.example.pray_daily.sync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.os.Bundle;

/**
 * The account exists only to carry the keep-alive sync; it has no credentials to check, so every
 * operation answers nothing.
 */
public class CustomAccountAuthenticator extends AbstractAccountAuthenticator {
    public CustomAccountAuthenticator(Context context) {
        super(context);
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        // These callbacks never use the response object and never return a Bundle.
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // Returning null here produces no account, so an account of this type does not come from
        // this flow.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        return null;
    }
}
