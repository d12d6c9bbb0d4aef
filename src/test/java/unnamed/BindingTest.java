/*
 * Inflates item_category through DataBindingUtil, binds a TextViewModel and reads the bound
 * TextView twice. The second change goes through the model's observable field instead of setText,
 * which shows that the binding follows field changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.app.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hdlive.tv.R;

/** A layout inflates into its binding class, and a view model's change shows in the bound view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class BindingTest {

    @Test
    public void observableChangesReachTheBoundViewAfterPendingBindingsRun() {
        ItemCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.item_category, null, false);
        TextViewModel model = new TextViewModel();
        model.setText("Video");
        binding.setItem(model);
        binding.executePendingBindings();
        assertEquals("Video", binding.text.getText().toString());

        model.getText().set("Live");
        // Without this call the change is only scheduled, and the text would still read Video.
        binding.executePendingBindings();
        assertEquals("Live", binding.text.getText().toString());
    }
}
