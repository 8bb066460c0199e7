// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.AcquireTokenSilentParameters.
package com.microsoft.identity.client;

import java.util.ArrayList;
import java.util.List;

public class AcquireTokenSilentParameters {
    private final IAccount account;
    private final String authority;
    private final List<String> scopes;

    AcquireTokenSilentParameters(IAccount account, String authority, List<String> scopes) {
        this.account = account;
        this.authority = authority;
        this.scopes = scopes;
    }

    public IAccount getAccount() {
        return account;
    }

    public static class Builder {
        private IAccount account;
        private String authority;
        private List<String> scopes;

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(account, authority, scopes);
        }
    }
}
