/*
 * Shows the static fragment_main_inactive layout and nothing else. The view is inflated without
 * attaching it to container because the fragment manager adds it itself.
 */
package io.github.dravilor.airdebugclient.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.github.dravilor.airdebugclient.R;

public class InactiveFragment extends Fragment {

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_inactive, container, false);
    }
}
