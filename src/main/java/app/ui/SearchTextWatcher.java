/*
 * Keeps the search button's enabled state in step with the search bar: every edit ends in
 * afterTextChanged, which enables the button exactly when the text is non-empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import meldadex.snaptubevideos.downloader.MainActivity;

/**
 * The search bar's watcher: the search button is enabled only while the bar holds text.
 */
public class SearchTextWatcher implements TextWatcher {

    public final MainActivity activity;

    public SearchTextWatcher(MainActivity activity) {
        // The activity's searchBar and searchButton must already be set, because the constructor
        // reads both straight away.
        this.activity = activity;
        // The bar starts empty, so the button starts disabled.
        afterTextChanged(activity.searchBar.getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.searchButton.setEnabled(s.length() > 0);
    }
}
