// Stand-in for the Microsoft Authentication Library's com.microsoft.identity.client.IAccount.
package com.microsoft.identity.client;

public interface IAccount {
    String getAuthority();
}
