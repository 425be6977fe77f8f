/*
 * Routes this screen's clicks and tag selections to Navigator: the back button closes the
 * activity, the search button opens the suggestion screen with no initial text, and a selected tag
 * opens a search filtered by that tag, while onCreate only calls the superclass.
 */
package com.synotra.zucizaoju.activity.ci.search;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;

import app.navigation.Navigator;
import app.navigation.TagSelectListener;

@Deprecated
public class CiSearchActivity extends AppCompatActivity
        implements View.OnClickListener, TagSelectListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                this.finish();
                break;
            }
            case R.id.btn_search: {
                Navigator.openCiSuggest(this, null);
                break;
            }
            default: {

            }
        }
    }

    @Override
    public void onTagSelected(ZZCiTagDto ciTagDto) {
        Navigator.openCiSearchByTag(this, ciTagDto);
    }
}
