/*
 * Shows credit tasks in a RecyclerView with data-bound rows. Each holder keeps its binding and one
 * TaskItemViewModel, which is created once and rebound to whichever task lands at the holder's
 * position.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import hdlive.tv.R;

public class TaskWallAdapter extends BaseListAdapter<CreditTask> {

    public TaskWallAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TaskWallItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_task_wall, parent, false);
        return new TaskViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
        CreditTask creditTask = items.get(position);
        taskViewHolder.bind(creditTask);
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {
        TaskWallItemBinding binding;

        public TaskViewHolder(TaskWallItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * 绑定任务数据
         */
        public void bind(CreditTask creditTask) {
            // A recycled holder keeps its view model, so the same object is rebound rather than
            // recreated, and its claimReward then uses the latest task id.
            if (binding.getData() == null) {
                binding.setData(new TaskItemViewModel());
            }
            binding.getData().bind(creditTask);
            // Applies the binding immediately, so a recycled row does not briefly show the
            // previous task's values.
            binding.executePendingBindings();
        }
    }
}
