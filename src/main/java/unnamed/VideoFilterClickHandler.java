/*
 * Click handler that opens the video filter screen. It starts the screen from the stored activity
 * when one is set, and otherwise from the clicked view's context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.videofilter.VideoFilterActivity;

public class VideoFilterClickHandler {
    private Activity activity;

    public void onFilterClick(View v) {
        Context context = activity != null ? activity : v.getContext();
        context.startActivity(new Intent(context, VideoFilterActivity.class));
    }
}
