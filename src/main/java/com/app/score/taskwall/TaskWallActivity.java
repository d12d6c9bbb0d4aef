/*
 * Shows the task wall layout through data binding. onCreate binds a new TaskWallViewModel and
 * starts loading from the tasks tab, and onDestroy calls the model's unregister before the
 * activity is torn down.
 */
package com.app.score.taskwall;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import hdlive.tv.R;
import unnamed.TaskWallBinding;
import unnamed.TaskWallViewModel;

/** The task wall: the credit tasks a user can claim, shown through TaskWallViewModel. */
public class TaskWallActivity extends Activity {
    private TaskWallViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskWallBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_task_wall);
        viewModel = new TaskWallViewModel(this);
        binding.setModel(viewModel);
        // Runs after setModel, so the layout already holds the model.
        viewModel.selectAndLoad(binding.tasksTab);
    }

    @Override
    protected void onDestroy() {
        viewModel.unregister();
        super.onDestroy();
    }
}
