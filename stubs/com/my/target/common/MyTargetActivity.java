// Stand-in for myTarget SDK com.my.target.common.MyTargetActivity: plain stand-in.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
