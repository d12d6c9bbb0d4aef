/*
 * Supplies bindable values for the points panel. The constructor reads the point total, its
 * formatted text and the saved installation id once. refresh first shows the cached score rule
 * text, then replaces it with the server's copy. That copy is stored as the new cached rule, so
 * the next refresh starts from it.
 */
package unnamed;

import android.databinding.ObservableField;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.databinding.ObservableInt;
import android.databinding.ObservableLong;

import com.app.TvApplication;

import okhttp3.ResponseBody;

public class ScorePanelViewModel {
    public ObservableInt points;
    public ObservableField<String> pointsText;
    public ObservableField<String> statusText;
    public ObservableLong installationId;

    public ScorePanelViewModel() {
        points = new ObservableInt();
        pointsText = new ObservableField<>();
        statusText = new ObservableField<>();
        installationId = new ObservableLong();

        points.set(PointsManager.getInstance().getPoints());
        pointsText.set(PointsManager.getInstance().getPointsText());
        // Reads the installation id preference as a Long with default 0, so a fresh install shows
        // 0.
        installationId.set(((Long) PreferenceUtils.get(TvApplication.copyActivityListeners(), "Long",
                "installation_id", Long.valueOf(0L))).longValue());
    }

    /**
     * Saves the whole response body verbatim as both the shown text and the cached rule. Request
     * errors are dropped and leave the cached text on screen.
     */
    private void fetchServerInfo() {
        RetrofitClient.getRetrofit().create(TaskWallApi.class).fetchCreditConfig(
                new RequestParams().toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody body) throws Exception {
                statusText.set(body.string());
                AppPreferences.setScoreRule(statusText.get());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public void refresh() {
        statusText.set(AppPreferences.getScoreRule());
        fetchServerInfo();
    }
}
