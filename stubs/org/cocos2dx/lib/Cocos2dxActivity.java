// Stand-in for the Cocos2d-x engine's activity, which no registry serves: there is no engine or native
// library here. It only puts the GL view from onCreateView() on screen, as the engine's activity does.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();
}
