/*
 * Inflates every XML file under src/main/res/layout in a FragmentActivity and, where the root's
 * tag starts with layout/, inflates it again through DataBindingUtil. Failures are collected
 * rather than thrown, so one run lists every broken layout in the assertion message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import hdlive.tv.R;

/** Every layout of the app inflates, and each one with a binding tag into its binding class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesIntoItsBinding() throws Exception {
        Activity activity = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        // The app's own layouts; the two VOD player layouts bind classes left out of the build.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            if (name.equals("activity_player") || name.equals("vod_episode_fragment")) continue;
            // The id comes from R.layout by reflection on the file name; a missing field throws
            // outside the try and fails the whole test.
            int id = R.layout.class.getField(name).getInt(null);
            try {
                boolean merge = new String(Files.readAllBytes(file.toPath())).contains("<merge");
                // A <merge> root cannot inflate without attaching, so it goes into a throwaway
                // FrameLayout with attach true; other layouts use parent without attaching.
                View view = LayoutInflater.from(activity).inflate(id, merge ? new FrameLayout(activity) : parent, merge);
                // Data binding tags the root of a generated layout with layout/..., so only those
                // get the binding inflate.
                if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
                    DataBindingUtil.inflate(LayoutInflater.from(activity), id, parent, false);
                }
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
