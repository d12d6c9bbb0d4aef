/*
 * View model for the episode panel. It holds an indicator adapter created with a null context, an
 * empty slot for the episode pager adapter, and an enabled flag that starts true.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.ObservableBoolean;

public final class PlayerPanelModel {
    private final ObservableField<TabIndicatorAdapter> panelState;

    private final ObservableField<EpisodePagerAdapter> selectedItem;

    private final ObservableBoolean enabled;
    private final VodEpisodeFragmentBinding playerBinding;

    public final ObservableField<TabIndicatorAdapter> getPanelState() {
        return this.panelState;
    }

    public final ObservableField<EpisodePagerAdapter> getSelectedItem() {
        return this.selectedItem;
    }

    public final ObservableBoolean getEnabled() {
        return this.enabled;
    }

    public PlayerPanelModel(VodEpisodeFragmentBinding mPlayerBinding) {

        this.panelState = new ObservableField(new TabIndicatorAdapter((android.content.Context) null));
        this.selectedItem = new ObservableField();
        this.enabled = new ObservableBoolean(true);
        playerBinding = mPlayerBinding;
        // Fields are set before the model registers with the binding, so the binding reads
        // initialized values; a null binding throws here.
        playerBinding.setViewModel(this);
    }
}
