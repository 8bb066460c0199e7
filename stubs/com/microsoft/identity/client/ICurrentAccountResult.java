// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.ICurrentAccountResult.
package com.microsoft.identity.client;

public interface ICurrentAccountResult {
    IAccount getCurrentAccount();
}
