// Stand-in for the Unity engine's player activity, which is not rebuilt here: a plain activity
// whose content, where the game's view would be, is the layout with the two native ad views.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unity_player);
    }
}
