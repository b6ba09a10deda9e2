// Stand-in for MyTracker SDK com.my.tracker.campaign.CampaignService: plain stand-in.
package com.my.tracker.campaign;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CampaignService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
