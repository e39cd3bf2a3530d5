// Stand-in for the sign-in library's session: keeps what it was made from that is read.
package com.google.android.gms.plus.internal;

public final class PlusSession {
    public final String accountName, sessionName, callingPackage;
    public final String[] scopes;

    public PlusSession(String accountName, String sessionName, String[] scopes, String[] visibleActions,
            String requestedPackage, String callingPackage, PlusCommonExtras extras) {
        this.accountName = accountName;
        this.sessionName = sessionName;
        this.scopes = scopes;
        this.callingPackage = callingPackage;
    }
}
