// Stand-in for the Microsoft Authentication Library's com.microsoft.identity.client.Prompt.
package com.microsoft.identity.client;

public enum Prompt {
    SELECT_ACCOUNT,
    LOGIN,
    CONSENT,
    WHEN_REQUIRED
}
