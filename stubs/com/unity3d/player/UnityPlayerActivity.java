// Stand-in for the Unity engine's player activity: a plain Activity, so that MainActivity runs
// without the engine. The engine is not rebuilt.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
