/*
 * Turns an incoming intent into a file-producing task and hands the result back to the handler
 * that accepted it. onCreate finishes at once when there is no intent; otherwise routeIntent asks
 * each TextIntentHandler in turn for a UseCase. If none returns one, a message is shown and the
 * activity finishes. Otherwise the first flow found runs in the activity's lifecycle scope behind
 * a LoadingDialog, and dispatch passes its File or exception to that handler.
 */
package core.writer.activity.handler;

import android.content.Intent;
import android.os.Bundle;

import java.io.File;

import core.base.arch.activity.BaseActivity;

import unnamed.FlowBuilder;
import unnamed.LifecycleScopes;
import unnamed.LoadingDialog;
import unnamed.LocaleResourceCache;
import unnamed.Outcome4;
import unnamed.ResourceToaster;
import unnamed.StringIds;
import unnamed.TextIntentHandler;
import unnamed.UseCase;
import kotlin.Unit;

public final class HandlerActivity extends BaseActivity {
    public final TextIntentHandler[] handlers;

    /**
     * The array holds exactly one handler, so routing either uses it or reports that no handler
     * was found.
     */
    public HandlerActivity() {
        TextIntentHandler[] textIntentHandlerArr = new TextIntentHandler[1];
        for (int i = 0; i < 1; i++) {
            textIntentHandlerArr[i] = new TextIntentHandler();
        }
        this.handlers = textIntentHandlerArr;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
        } else {
            routeIntent(intent);
        }
    }

    public static Unit dispatch(TextIntentHandler textIntentHandler, HandlerActivity handlerActivity, Intent intent, Outcome4 outcome4) {
        outcome4.getClass();
        // Both the success value and the exception are passed on, so the handler decides how to
        // treat a failed task.
        textIntentHandler.onResult(handlerActivity, intent, (File) outcome4.getSuccessValue(), outcome4.getException());
        // Finishing here closes the activity after every completed task, whether it succeeded or
        // failed.
        handlerActivity.finish();
        return Unit.INSTANCE;
    }

    public final void routeIntent(Intent intent) {
        UseCase<Unit, File> flow = null;
        TextIntentHandler[] textIntentHandlerArr = this.handlers;
        int length = textIntentHandlerArr.length;
        TextIntentHandler textIntentHandler = null;
        int i = 0;
        // The first handler that produces a request for the intent takes it
        while (true) {
            if (i >= length) {
                break;
            }
            TextIntentHandler candidate = textIntentHandlerArr[i];
            flow = candidate.createRequest(intent);
            if (flow != null) {
                textIntentHandler = candidate;
                break;
            }
            i++;
        }
        // A null flow means no handler accepted the intent.
        if (flow == null || textIntentHandler == null) {
            ResourceToaster.showMessage(LocaleResourceCache.getCurrentResources(), StringIds.noHandlerFound, null, 0, 6, null);
            finish();
        } else {
            // The accepted handler is copied into a final local so the result lambda can capture
            // it.
            final TextIntentHandler acceptedHandler = textIntentHandler;
            FlowBuilder.createTask(flow, LifecycleScopes.getLifecycleScope(this)).wrap(new LoadingDialog(this)).onResult(outcome -> dispatch(acceptedHandler, this, intent, outcome)).start();
        }
    }
}
