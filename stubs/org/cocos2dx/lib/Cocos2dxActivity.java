// Stand-in for the Cocos2d-x engine (not rebuilt): no GL thread, so tasks run at once.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x instead queues the runnable for its GL thread and returns before it runs.
        runnable.run();
    }
}
