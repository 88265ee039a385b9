// Stand-in for the myTarget ad SDK's full-screen ad activity (no registry serves it).
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
