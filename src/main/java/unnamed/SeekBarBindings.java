/*
 * A binding helper that attaches a seek bar change listener. A null seek bar or a null listener
 * fails the parameter checks before the listener is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.widget.SeekBar;

public final class SeekBarBindings {
    public static final SeekBarBindings INSTANCE = new SeekBarBindings();

    private SeekBarBindings() {
    }

    public static final void bindSeekBarListener(SeekBar seekBar, SeekBar.OnSeekBarChangeListener listener) {
        Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        seekBar.setOnSeekBarChangeListener(listener);
    }
}
