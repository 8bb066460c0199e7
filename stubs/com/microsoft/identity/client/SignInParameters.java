// Stand-in for the Microsoft Authentication Library's
// com.microsoft.identity.client.SignInParameters.
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SignInParameters {
    private final Activity activity;
    private final List<String> scopes;
    private final Prompt prompt;
    private final AuthenticationCallback callback;

    SignInParameters(Activity activity, List<String> scopes, Prompt prompt, AuthenticationCallback callback) {
        this.activity = activity;
        this.scopes = scopes;
        this.prompt = prompt;
        this.callback = callback;
    }

    public static SignInParametersBuilder builder() {
        return new SignInParametersBuilder();
    }

    public AuthenticationCallback getCallback() {
        return callback;
    }

    public static class SignInParametersBuilder {
        private Activity activity;
        private List<String> scopes;
        private Prompt prompt;
        private AuthenticationCallback callback;

        SignInParametersBuilder() {
        }

        public SignInParametersBuilder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public SignInParametersBuilder withScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public SignInParametersBuilder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public SignInParametersBuilder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public SignInParameters build() {
            return new SignInParameters(activity, scopes, prompt, callback);
        }
    }
}
