/*
 * Carries numbered events across the app as broadcasts: sendEvent packs an int under the "event"
 * extra and sends it on this class's action, and receivers built from this class pass each event
 * of 1 or more to handleEvent, which subclasses override.
 */
package core.writer.config.pro;

import android.content.Context;
import android.content.Intent;

import core.util.broadcast.BroadcastSender;
import core.writer.tracker.Tracker;
import core.writer.base.BaseBroadcast;

public class EditionBroadcast extends BaseBroadcast {
    public static final String NAME = EditionBroadcast.class.getSimpleName();
    private static final String ACTION = EditionBroadcast.class.getCanonicalName() + ".ACTION";
    public EditionBroadcast(){
        super(NAME, true,ACTION);
    }

    public static void sendEvent(int event){
        Intent intent = new Intent(ACTION);
        intent.putExtra("event",event);
        BroadcastSender.getInstance(true)
                .sendBroadcast(intent);
        // Event 1 also flushes the tracker right after the broadcast is sent.
        if(event == 1) Tracker.getInstance().flush();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        int event = intent.getIntExtra("event",-1);
        if(event >= 1) handleEvent(context,event);
    }

    public void handleEvent(Context context,int event){}
}
