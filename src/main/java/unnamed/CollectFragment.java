/*
 * Shows a grid of records held by a RecordListViewModel subtype chosen from the fragment's
 * arguments. The view model is built and registered in onCreate, refreshed in onResume and
 * unregistered in onDestroy, while the view is inflated and bound to it in onCreateView.
 * Insertions into the model's observable record list are pushed to a CollectAdapter only while the
 * fragment is visible to the user, and the list callback is kept so onDestroyView can detach it.
 * Instances are meant to come from Factory.newInstance, which sets the collect type before the
 * arguments.
 */
package unnamed;

import android.databinding.ObservableList;
import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.support.v17.leanback.widget.VerticalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.mine.record.RecordActivity;

import hdlive.tv.R;

import java.util.HashMap;
import java.util.List;

public final  class CollectFragment extends BaseFragment implements VisibilityAware {
   public static final Factory Companion = new Factory();
   private HashMap viewCache;
   /**
    * Set only by Factory.newInstance, and it must be in place before onCreate, because
    * initViewModel passes it to the view model and setupGrid picks the column count from it.
    */
   private int collectType;
   private FragmentCollectBinding binding;
   private CollectAdapter adapter;
   private RecordListViewModel viewModel;
   /**
    * The list and its callback are remembered so onDestroyView can remove the callback; otherwise
    * the model's list would go on referencing this fragment and its adapter after the view is
    * gone.
    */
   private ObservableList observedRecords;
   private ObservableList.OnListChangedCallback recordsCallback;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.initViewModel();
      RecordListViewModel viewModel = this.viewModel;
      viewModel.register();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_collect, container, false);
      this.binding = (FragmentCollectBinding)viewDataBinding;
      this.binding.setModel(this.viewModel);
      this.setupGrid();
      return this.binding.getRoot();
   }

   private final void setupGrid() {
      // Type 4 gets a three-column grid and its own empty icon; every other type gets five
      // columns.
      if(this.collectType == 4) {
         this.binding.collectContent.setNumColumns(3);
         this.binding.noCollectIcon.setImageResource(R.drawable.img_collect);
      } else {
         this.binding.collectContent.setNumColumns(5);
         this.binding.noCollectIcon.setImageResource(R.drawable.img_collect_video);
      }

      this.adapter = new CollectAdapter(this.getContext(), this.collectType);
      this.adapter.hasStableIds();
      VerticalGridView collectContent = this.binding.collectContent;
      collectContent.setAdapter(this.adapter);
      RecordListViewModel model = this.binding.getModel();
      if(model != null) {
         ObservableList records = model.getRecords();
         if(records != null) {
            this.observedRecords = records;
            records.addOnListChangedCallback(this.recordsCallback = new ObservableList.OnListChangedCallback() {
               @Override
               public void onChanged(ObservableList sender) {
               }

               @Override
               public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
               }

               @Override
               public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                  // Only insertions update the adapter, and only while the user-visible hint is
                  // set; the whole list is handed over, not just the inserted range.
                  if(CollectFragment.this.getUserVisibleHint()) {
                     CollectFragment.getAdapter$p(CollectFragment.this).setData((List)sender);
                  }

               }

               @Override
               public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
               }

               @Override
               public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
               }
            });
         }
      }

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.viewModel.unregister();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.viewModel.refresh();
   }

   private final void initViewModel() {
      CollectViewModelFactory factory = CollectViewModelFactory.INSTANCE;
      Context context = this.getContext();
      Bundle arguments = this.getArguments();
      // Missing arguments fall back to type 0, which the factory maps to a plain
      // RecordListViewModel.
      int type = arguments != null ? arguments.getInt(RecordActivity.Companion.getTypeKey()) : 0;
      int collectType = this.collectType;
      Bundle keywordArguments = this.getArguments();
      String keyWord;
      // An absent argument bundle or keyword yields an empty keyword.
      if(keywordArguments == null || (keyWord = keywordArguments.getString(RecordActivity.Companion.getDataKey(), "")) == null) {
         keyWord = "";
      }

      this.viewModel = factory.create(context, type, collectType, keyWord);
      // The view model receives this fragment as a VisibilityAware, so it can ask isUserVisible.
      this.viewModel.setFragmentVisibleListener(this);
   }

   @Override
   public boolean isUserVisible() {
      return this.getUserVisibleHint();
   }

   public void clearViewCache() {
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      if(this.observedRecords != null && this.recordsCallback != null) {
         this.observedRecords.removeOnListChangedCallback(this.recordsCallback);
      }
      this.observedRecords = null;
      this.recordsCallback = null;
      this.clearViewCache();
   }

   /**
    * Static accessor that lets the anonymous list callback reach the private adapter.
    */
   public static final CollectAdapter getAdapter$p(CollectFragment fragment) {
      return fragment.adapter;
   }

   public static final void setCollectType$p(CollectFragment fragment, int collectType) {
      fragment.collectType = collectType;
   }

   public static final class Factory {
      private Factory() {
      }

      public final CollectFragment newInstance(int type, Bundle bundle) {
         CollectFragment fragment = new CollectFragment();
         CollectFragment.setCollectType$p(fragment, type);
         fragment.setArguments(bundle);
         return fragment;
      }
   }
}
