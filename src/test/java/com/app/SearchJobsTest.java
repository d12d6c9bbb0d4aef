package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.app.search.SearchActivity;
import com.app.search.SearchResultActivity;
import com.app.mine.record.RecordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import hdlive.tv.R;

/** Search: a key typed on the on-screen keyboard brings prompts, and a prompt opens its results. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class SearchJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void aTypedLetterShowsPromptsAndAPromptOpensItsResults() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppHost.settle(null, 1500);
        // With nothing typed and no past search, the server's hot words show.
        RecyclerView hot = search.findViewById(R.id.hot_gv);
        assertTrue("no hot words", hot.isShown());
        assertEquals(3, hot.getAdapter().getItemCount());
        RecyclerView keyboard = search.findViewById(R.id.keyboard);
        // Key 13 is N; scrolled to, its holder may have shown another key before.
        keyboard.scrollToPosition(13);
        AppHost.settle(null, 300);
        keyboard.findViewHolderForAdapterPosition(13).itemView.performClick();
        AppHost.settle(null, 1500);

        // The stand-in server prompts the titles that have a word starting with N: three.
        RecyclerView prompts = search.findViewById(R.id.search_gv);
        assertEquals(3, prompts.getAdapter().getItemCount());
        // The prompt list may lie beyond this small screen, so its row is bound as the list would.
        RecyclerView.ViewHolder prompt = prompts.getAdapter().createViewHolder(prompts, 0);
        prompts.getAdapter().bindViewHolder(prompt, 1);
        String word = ((TextView) prompt.itemView.findViewById(R.id.textView)).getText().toString();
        prompt.itemView.performClick();
        Intent next = AppHost.settle(search, 1000);
        assertNotNull("the prompt opened nothing", next);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra(RecordActivity.Companion.getDataKey()));

        // After a second N the input reads "NN"; OK on Clear empties it.
        keyboard.findViewHolderForAdapterPosition(13).itemView.performClick();
        AppHost.settle(null, 300);
        AppHost.ok(search, search.getWindow().getDecorView(), search.getString(R.string.clear_all));
        AppHost.settle(null, 300);
        assertEquals("", ((EditText) AppHost.find(search.getWindow().getDecorView(), v -> v instanceof EditText)).getText().toString());
        // The emptied input shows the past search.
        RecyclerView history = search.findViewById(R.id.history_gv);
        assertTrue("no search history", history.isShown());
        assertEquals(1, history.getAdapter().getItemCount());
    }
}
