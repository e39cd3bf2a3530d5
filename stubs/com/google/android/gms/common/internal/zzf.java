// Stand-in for Google's client settings: the signed-in account and the client's session name.
package com.google.android.gms.common.internal;

import android.accounts.Account;

public final class zzf {
    private final Account account;
    private final String sessionName;

    public zzf(Account account, String sessionName) {
        this.account = account;
        this.sessionName = sessionName;
    }

    public Account c() {
        return account;
    }

    public String f() {
        return sessionName;
    }
}
