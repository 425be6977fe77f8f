/*
 * Profile tab. It wires five text views (favourite ju, favourite ci, feedback, privacy page,
 * comment) to this fragment as their single click listener. It also fills a version label from the
 * package manager. onClick tells the views apart by id and either starts a favourites activity
 * directly or hands the host activity to Navigator or CommonUtils.
 */
package com.synotra.zucizaoju.activity.main.ui.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.navigation.Navigator;
import app.util.CommonUtils;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;
import com.synotra.zucizaoju.activity.ju.fav.ci.CiFavActivity;

public class ProfileFragment extends Fragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        final TextView my_fav_ju_text_view = root.findViewById(R.id.btn_my_fav_ju);
        // Every lookup is null-checked, so a layout without one of these ids leaves that entry
        // without a listener instead of crashing.
        if (my_fav_ju_text_view != null ) {
            my_fav_ju_text_view.setOnClickListener(this);
        }
        final TextView my_fav_ci_text_view = root.findViewById(R.id.btn_my_fav_ci);
        if (my_fav_ci_text_view != null ) {
            my_fav_ci_text_view.setOnClickListener(this);
        }
        final TextView feedback_text_view = root.findViewById(R.id.btn_profile_feedback);
        if (feedback_text_view != null) {
            feedback_text_view.setOnClickListener(this);
        }
        final TextView privacy_text_view = root.findViewById(R.id.btn_profile_privacy);
        if (privacy_text_view != null) {
            privacy_text_view.setOnClickListener(this);
        }
        final TextView app_version_text_view = root.findViewById(R.id.text_view_app_version);
        if (app_version_text_view != null) {
            // versionName stays null when there is no context or the lookup throws. String
            // concatenation then shows the literal text null after the label.
            String versionName = null;

            final Context appContext = getContext();
            if (appContext != null) {
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    // Flags 0 requests only the basic package info. Any exception, including a
                    // failed name lookup, is caught below and only printed.
                    PackageInfo packInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                    versionName = packInfo.versionName;
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            app_version_text_view.setText("当前版本：" + versionName);
        }
        final TextView comment_text_view = root.findViewById(R.id.btn_profile_comment);
        if (comment_text_view != null) {
            comment_text_view.setOnClickListener(this);
        }
        return root;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One listener serves all five views, so the view id decides the action. The lint
        // suppression covers switching on resource ids, which are not constants in library
        // modules.
        switch (v.getId()) {
            case R.id.btn_my_fav_ju:
            {
                // getActivity() is null once the fragment is detached. In that case the click
                // returns without starting anything.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // An explicit intent to the favourites list screen. The ci case below does the
                // same with CiFavActivity.
                Intent intent = new Intent(activity, JuFavActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn_my_fav_ci:
            {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, CiFavActivity.class);
                activity.startActivity(intent);
                break;
            }
            case R.id.btn_profile_feedback:
            {
                // The feedback, privacy and comment cases pass getActivity() on without checking
                // it, so null handling rests with Navigator and CommonUtils.
                Navigator.openFeedback(getActivity());
                break;
            }
            case R.id.btn_profile_privacy:
            {
                // The title and page address are fixed here. The final false is passed unchanged
                // to openWebPage.
                CommonUtils.openWebPage(getActivity(), "隐私政策", "https://app.example/privacy.html", false);
                break;
            }
            case R.id.btn_profile_comment:
            {
                CommonUtils.openAppMarket(getActivity());
                break;
            }
            // Clicks from any view other than the five wired above are ignored.
            default:
                break;
        }
    }
}
