/*
 * Holds an observable loading flag that data binding can watch; reset clears it to false.
 */
package unnamed;

import android.databinding.ObservableBoolean;

public final class LoadingState {

	private ObservableBoolean loading = new ObservableBoolean();

	public final ObservableBoolean getLoading() {
		return loading;
	}

	public final void reset() {
		loading.set(false);
	}
}
