/*
 * Shows one text view from the dashboard layout. Its text follows the DashboardViewModel text
 * LiveData, and the fragment keeps no other state.
 */
package com.synotra.zucizaoju.activity.main.ui.cat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.dashboard.DashboardViewModel;

import com.synotra.zucizaoju.R;

public class CatFragment extends Fragment {

    public DashboardViewModel catViewModel;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance comes
        // back after a configuration change and keeps its last text.
        catViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        final TextView textView = root.findViewById(R.id.text_dashboard);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed. A
        // recreated view then registers its own observer instead of writing into the old TextView.
        catViewModel.text.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        return root;
    }
}
