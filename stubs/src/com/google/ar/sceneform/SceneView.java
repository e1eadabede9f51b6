// Stand-in for Sceneform's SceneView (com.google.ar.sceneform), a 3D renderer that no registry serves:
// a plain SurfaceView that layouts can hold; it renders nothing.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SceneView extends SurfaceView {

    public SceneView(Context context) {
        super(context);
    }

    public SceneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
