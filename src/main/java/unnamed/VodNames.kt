package unnamed

import android.databinding.BaseObservable
import android.support.v17.leanback.widget.OnChildSelectedListener

/** The VOD show to play, as the VOD player, its manager and its menus call it. */
typealias ChannelVod = ChannelCollection

/** The VOD show to play, as the VOD player's screen and the content mapper call it. */
typealias VodChannel = ChannelCollection

/** The VOD player's recommendations: the items of a row and the presenter that shows them. */
typealias RecommendAdapter = RowPresenter

/** The adapter that shows the VOD player's recommendations in their grid. */
typealias PlayerHelper = RowAdapter

/** The observable base of the VOD player's view model. */
typealias BaseViewModel = BaseObservable

/** The VOD player's name for the grids' selection listener. */
typealias ChildSelectedListener = OnChildSelectedListener
