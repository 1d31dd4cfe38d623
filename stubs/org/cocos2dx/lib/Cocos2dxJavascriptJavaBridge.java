// Stand-in for the Cocos2d-x engine (not rebuilt): logs each script that JS would evaluate.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        // Cocos2d-x declares this method native and runs the script in its JavaScript engine, but
        // here nothing runs.
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
