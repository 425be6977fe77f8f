/*
 * Builds the home screen from a data-bound layout whose item is a JuCardListViewModel, with this
 * fragment as its callback. It then queues a FetchJuTask that reports through a
 * HomeDataErrorHandler bound to this fragment. Card clicks arrive through CiCardListener and open
 * the detail screen for that card's ci and id.
 */
package com.synotra.zucizaoju.activity.main.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.storage.TaskExecutor;
import app.ci.home.FetchJuTask;
import app.ui.binding.HeaderBinding;
import app.navigation.Navigator;
import app.ci.card.CiCardViewModel;
import app.home.loader.HomeDataErrorHandler;
import app.ju.card.JuCardListViewModel;
import app.zi.detail.items.TitledNoteItem;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;

public class HomeFragment extends Fragment implements JuCardListViewModel.Callback, TitledNoteItem.Listener, CiCardViewModel.CiCardListener {

    public JuCardListViewModel homePresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HeaderBinding root = DataBindingUtil.inflate (inflater, R.layout.fragment_home, container, false );

        // A fresh model is made on every view creation, so the binding always holds the model
        // built for the current view.
        homePresenter = new JuCardListViewModel(this);
        root.setItem(homePresenter);

        final View view = root.getRoot();

        final HomeDataErrorHandler handler = new HomeDataErrorHandler(this);

        // The fetch is handed to TaskExecutor and not awaited, so the view is returned before any
        // data exists.
        TaskExecutor.execute(new FetchJuTask(handler));

        return view;
    }

    @Override
    public void onCardClick(CiCommonCardItemDto itemDto) {
        // Null items are dropped. getActivity() is checked because a click can arrive after the
        // fragment is detached, when there is no activity to navigate from.
        if (itemDto == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            Navigator.openCiDetail(activity, itemDto.ci, itemDto.id);
        }
    }
}
