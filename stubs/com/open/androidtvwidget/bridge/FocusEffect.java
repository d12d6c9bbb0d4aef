/* Stand-in for AndroidTVWidget (no registry serves it): the focus highlight's moving effect. */
package com.open.androidtvwidget.bridge;

import android.animation.Animator;
import android.view.View;

public interface FocusEffect {
    interface Listener {
        void onStart(FocusEffect effect, View view, Animator animator);

        void onEnd(FocusEffect effect, View view, Animator animator);
    }
}
