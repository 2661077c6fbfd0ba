/*
 * Runs a keyword search screen: an input box with delete and search controls, a panel of past
 * keywords shown as tags, and a result area filled by a SearchResultFragment child. onViewCreated
 * wires the text listeners and adds the child, and loadData builds one tag for each stored history
 * entry. A search can start from the button, the keyboard's search action or a history tag. Each
 * one hides the keyboard, swaps the history panel for the results, records the keyword in
 * SearchHistory, hands it to the child and posts a SearchEvent. The text watcher keeps the search
 * button enabled only while the box holds text, and the editor listener checks that same flag.
 */
package com.alronor.android.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.alronor.android.R;
import com.alronor.android.event.SearchEvent;
import com.alronor.android.history.SearchHistory;
import com.alronor.android.media.KeyboardUtils;
import com.alronor.base.fragment.LazyLoadFragment;
import lib.base.res.util.ViewInflater;
import com.alronor.base.view.TagsLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SearchFragment extends LazyLoadFragment {

    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.delete_button)
    ImageView deleteButton;
    @BindView(R.id.search_button)
    TextView searchButton;
    @BindView(R.id.history_panel)
    RelativeLayout historyPanel;
    @BindView(R.id.tag_container)
    TagsLayout tagContainer;
    @BindView(R.id.result_container)
    FrameLayout resultContainer;

    /**
     * Empty text hides the delete icon (INVISIBLE keeps its space in the layout) and disables
     * search; a single character is enough to show and enable them again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                deleteButton.setVisibility(View.VISIBLE);
                searchButton.setEnabled(true);
            } else {
                deleteButton.setVisibility(View.INVISIBLE);
                searchButton.setEnabled(false);
            }
        }
    };

    /**
     * Handles only the keyboard's search action, and only while the button is enabled, so an empty
     * box never starts a search. Returning false leaves all other actions to default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchButton.isEnabled()) {
                clickSearch();
                return true;
            }
            return false;
        }
    };

    /**
     * Set in onViewCreated; clickSearch sends the keyword to it.
     */
    private SearchResultFragment resultFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @OnClick
    void clickBack() {
        getActivity().finish();
    }

    @OnClick
    void clickDelete() {
        // Setting empty text fires the watcher, which hides this button and disables search.
        searchText.setText("");
    }

    @OnClick
    void clickSearch() {
        KeyboardUtils.hideKeyboard(searchButton);
        historyPanel.setVisibility(View.INVISIBLE);
        resultContainer.setVisibility(View.VISIBLE);

        // The keyword is used exactly as typed, with no trimming. It is non-empty here because the
        // button is enabled only for text, and a history tag sets the text before calling this.
        String keyword = searchText.getText().toString();
        // The keyword is recorded in history before the child runs the search.
        SearchHistory.getInstance().add(keyword);
        resultFragment.search(keyword);
        EventBus.getDefault().post(new SearchEvent(keyword));
    }

    @OnClick
    void clickClear() {
        // Asks for confirmation first. Confirming empties the store, removes the tag views and
        // hides the now-empty panel; cancelling only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.alert_clear_history)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SearchHistory.getInstance().clear();
                        tagContainer.removeAllViews();
                        historyPanel.setVisibility(View.INVISIBLE);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchText.addTextChangedListener(textWatcher);
        searchText.setOnEditorActionListener(editorActionListener);

        resultFragment = new SearchResultFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.result_container, resultFragment)
                .commit();
    }

    @Override
    public void loadData() {
        // The panel is made visible only when history has entries; null or empty history adds no
        // tags and leaves the panel as laid out.
        List<String> historyList = SearchHistory.getInstance().getAll();
        if (historyList != null && historyList.size() > 0) {
            historyPanel.setVisibility(View.VISIBLE);
            for (final String item : historyList) {
                // Each history keyword becomes its own inflated tag view. item is final so the
                // click listener can capture that keyword.
                TextView tag = (TextView) ViewInflater.inflate(getContext(), R.layout.tag_item_history);
                tag.setText(item);
                tag.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Filling the box fires the watcher, which enables the search button, and
                        // moves the cursor to the end before the shared search path reads the
                        // text.
                        searchText.setText(item);
                        searchText.setSelection(item.length());
                        clickSearch();
                    }
                });
                tagContainer.addView(tag);
            }
        }
    }
}
