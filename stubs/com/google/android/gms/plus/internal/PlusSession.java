// Stand-in for the sign-in library's session: keeps what it was made from.
package com.google.android.gms.plus.internal;

public final class PlusSession {
    public final String accountName, sessionName, requestedPackage, callingPackage;
    public final String[] scopes, visibleActions;
    public final PlusCommonExtras extras;

    public PlusSession(String accountName, String sessionName, String[] scopes, String[] visibleActions,
            String requestedPackage, String callingPackage, PlusCommonExtras extras) {
        this.accountName = accountName;
        this.sessionName = sessionName;
        this.scopes = scopes;
        this.visibleActions = visibleActions;
        this.requestedPackage = requestedPackage;
        this.callingPackage = callingPackage;
        this.extras = extras;
    }
}
