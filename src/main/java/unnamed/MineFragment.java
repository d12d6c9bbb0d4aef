/*
 * Runs the personal page: it inflates its layout once, keeps the root view for later calls to
 * onCreateView, and binds it to a MineFragmentViewModel built from the host activity. It registers
 * with the event bus on attach and unregisters on detach, and its main-thread handlers react to
 * tagged EventMessages by showing a clear-cache dialog, a feedback QR code dialog or an app update
 * check, and to remote-control events by updating the view model's connection flag and status
 * text. The view model is refreshed on resume and whenever the page becomes visible, and taps on
 * the avatar count toward toggling a debug button.
 */
package unnamed;

import android.databinding.ObservableField;
import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.ObservableBoolean;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.service.response.ResponseListener;
import com.app.service.response.RspConfig;
import com.app.service.response.RspConnectedUser;
import com.umeng.analytics.MobclickAgent;

import hdlive.tv.R;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MineFragment extends BaseFragment {
   /**
    * Tag values compared by the event handlers, set in the static block and read through Keys.
    */
   private static String clearCacheTag;
   private static String feedbackTag;
   private static String updateTag;
   /**
    * Only instance of Keys, through which handlers read the tag strings they compare incoming
    * EventMessage tags against.
    */
   // The page's menu icons post these tags: play asks for an update check, pause for the feedback
   // QR code, stop for clearing the cache.
   public static final String playCode = "check_version_update";
   public static final String pauseCode = "feedback";
   public static final String stopCode = "clear_cache";
   public static final Keys Companion;
   private HashMap viewCache;
   private MineFragmentBinding binding;
   private MineFragmentViewModel viewModel;
   private int clickCount;

   public static final String getClearCacheTag() {
      return clearCacheTag;
   }

   public static final String getFeedbackTag() {
      return feedbackTag;
   }

   public static final String getUpdateTag() {
      return updateTag;
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // Registering here and unregistering in onDetach keeps the handlers live for as long as the
      // fragment is attached, even while its view is destroyed.
      EventBusHelper.register(this);
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // The view model is created in onCreateView, so it may be null if no view was ever made.
      MineFragmentViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         viewModel.unregister();
      }

      EventBusHelper.unregister(this);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // A view can have only one parent, so the kept root is detached from its old container
      // before it is returned again; without this, attaching it anew would fail.
      if(this.rootView != null) {
         View rootView = this.rootView;
         ViewGroup viewGroup = (ViewGroup)rootView.getParent();
         if(viewGroup != null) {
            viewGroup.removeView(this.rootView);
         }
      } else {
         ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
         this.binding = (MineFragmentBinding)viewDataBinding;
         // The view model and binding are created only with the first view, so later calls reuse
         // the same state.
         this.viewModel = new MineFragmentViewModel((Activity)this.getActivity());
         this.binding.setViewModel(this.viewModel);
         this.binding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               MineFragment.onIconClick(MineFragment.this);
            }
         });
         this.rootView = this.binding.getRoot();
         View rootView = this.rootView;
         this.setupScoreRule(rootView);
      }

      // Marks the view as ready and calls dispatchLoad from BaseFragment on every view creation,
      // including when the root is reused.
      this.prepared = true;
      this.dispatchLoad();
      return this.rootView;
   }

   @Override
   protected void loadData() {
      // Records an analytics event each time the page's data load runs.
      MobclickAgent.onEvent(this.getContext(), "entry_mine");
   }

   // Every fourth tap flips the debug button setting and starts counting again.
   private final void toggleDebugButton() {
      ++this.clickCount;
      if(this.clickCount > 3) {
         // The toast names the new state: when the button was shown, it reports hiding.
         boolean isShowDebugBtn = AppPreferences.isShowDebugButton();
         AppPreferences.setShowDebugButton(!isShowDebugBtn);
         ToastUtils.logDebug(isShowDebugBtn?"隐藏button":"显示button");
         this.clickCount = 0;
      }
   }

   private final void setupScoreRule(View view) {
      TextView scoreRule = this.binding.scoreRule;
      TextPaint paint = scoreRule.getPaint();
      // setFlags replaces the whole flag set with underline only, so anti-aliasing has to be
      // switched back on afterwards.
      paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
      scoreRule = this.binding.scoreRule;
      paint = scoreRule.getPaint();
      paint.setAntiAlias(true);
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventClearCache(EventMessage<?> eventMessage) {
      // The positive button dismisses the dialog, clears the cache and shows a toast; the other
      // button only dismisses.
      if(Companion.getClearCacheTag().equals(eventMessage.tag)) {
         DialogUtil.showClearCacheDialog((Context)this.getActivity(), true, true, new DialogUtil.DialogClickListener() {
            @Override
            public final void onClick(Dialog dialog) {
               dialog.dismiss();
               FileUtil.clearCache(MineFragment.this.getContext());
               ToastUtils.showResToast(R.string.clear_cache_finish);
            }
         }, DismissListener.INSTANCE);
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventFeedback(EventMessage<?> message) {
      if(Companion.getFeedbackTag().equals(message.tag)) {
         // Shows the feedback QR code image with the bind info text.
         DialogUtil.showImageDialog((Context)this.getActivity(), true, true, R.drawable.qrcode, R.string.bind_info);
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventUpdate(EventMessage<?> message) {
      if(Companion.getUpdateTag().equals(message.tag)) {
         // On success the upgrade data from the fetched config is passed to AppUpdater.checkUpdate
         // together with this activity.
         ConfigManager.instance.requestConfig((Context)this.getActivity(), false, new ResponseListener() {
            @Override
            public void onSuccess(Object o) {
               handleConfig((RspConfig)o);
            }

            public void handleConfig(RspConfig rspConfig) {
               AppUpdater updater = AppUpdater.getInstance();
               Activity activity = (Activity)MineFragment.this.getActivity();
               RspConfig.DataBean data = rspConfig.getData();
               updater.checkUpdate(activity, true, data.getUpgrade());
            }

            @Override
            public void onFail(Throwable t) {
            }
         });
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventBoundUser(RspConnectedUser rspConnectedUser) {
      // Forwards the connected-user result to the view model when it exists.
      MineFragmentViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         viewModel.onConnectedUserResult(rspConnectedUser);
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void onEventRemoteControl(EventMessage<String> message) {
      // A switch on a null String throws a NullPointerException, so the tag is checked before
      // switching.
      if(!TextUtils.isEmpty(message.tag)) {
         String tag = message.tag;
         if(tag != null) {
            switch (tag) {
               // A phone connected: the flag goes on, the status shows the phone name taken from
               // the message data, and the local phone connection is then dropped.
               case "phone_connect_tv": {
                  MineFragmentViewModel viewModel = this.viewModel;
                  if(viewModel != null) {
                     ObservableBoolean remoteConnected = viewModel.getRemoteConnected();
                     if(remoteConnected != null) {
                        remoteConnected.set(true);
                     }
                  }

                  viewModel = this.viewModel;
                  if(viewModel != null) {
                     ObservableField<String> statusText = viewModel.getRemoteStatusText();
                     if(statusText != null) {
                        statusText.set("已关联手机：" + (String) message.data);
                     }
                  }

                  RemoteControlManager.getInstance().disconnectLocalPhone();
                  return;
               }
               // Both local phone tags leave the switch and reach the status refresh below; any
               // tag not listed returns without effect.
               case "local_phone_name":
                  break;
               // Binding only records an analytics event.
               case "phone_bound_tv":
                  MobclickAgent.onEvent(this.getContext(), "bind_phone");
                  return;
               case "local_phone_disconnect_tv":
                  break;
               // Clears the connected flag and resets the status to the no-phone text.
               case "phone_disconnect_tv": {
                  MineFragmentViewModel viewModel = this.viewModel;
                  if(viewModel != null) {
                     ObservableBoolean remoteConnected = viewModel.getRemoteConnected();
                     if(remoteConnected != null) {
                        remoteConnected.set(false);
                     }
                  }

                  viewModel = this.viewModel;
                  if(viewModel != null) {
                     ObservableField<String> statusText = viewModel.getRemoteStatusText();
                     if(statusText != null) {
                        statusText.set("未关联手机");
                     }
                  }
                  return;
               }
               default:
                  return;
            }

            // Local phone events only refresh the status while no phone is connected.
            if(!RemoteControlManager.getInstance().isMobileConnected()) {
               MineFragmentViewModel viewModel = this.viewModel;
               if(viewModel != null) {
                  viewModel.refreshRemoteStatus();
               }
            }
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      MineFragmentViewModel viewModel = this.viewModel;
      if(viewModel != null) {
         viewModel.refresh();
      }

   }

   @Override
   public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      if(isVisibleToUser) {
         MineFragmentViewModel viewModel = this.viewModel;
         if(viewModel != null) {
            viewModel.refresh();
         }
      }

   }

   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   /**
    * Static bridge the avatar click listener calls to reach the private toggle.
    */
   public static final void onIconClick(MineFragment fragment) {
      fragment.toggleDebugButton();
   }

   static {
      // The tag fields hold the same strings as the public play, pause and stop codes, so events
      // posted with those codes match the handlers.
      Companion = new Keys();
      clearCacheTag = "clear_cache";
      feedbackTag = "feedback";
      updateTag = "check_version_update";
   }

   public static final class Keys {
       private Keys() {
       }

       public final String getClearCacheTag() {
           return MineFragment.getClearCacheTag();
       }

       public final String getFeedbackTag() {
           return MineFragment.getFeedbackTag();
       }

       public final String getUpdateTag() {
           return MineFragment.getUpdateTag();
       }
   }
}
