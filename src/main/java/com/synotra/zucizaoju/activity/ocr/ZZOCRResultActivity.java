/*
 * Shows the text passed in the launch intent's "text" extra in an editable field. It offers four
 * actions on whatever the field holds when a button is tapped: copy it to the clipboard, open the
 * ci extraction dialog, open the zi extraction dialog, or hand it to Navigator.openIxneRiaByCat.
 * onCreate inflates the layout through data binding, fills the field, wires the buttons and then
 * sets up the toolbar. The handlers read the field at click time, so any edits the user made are
 * what get passed on, and the toolbar's home button acts as back.
 */
package com.synotra.zucizaoju.activity.ocr;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.synotra.zucizaoju.R;

import com.base.app.databinding.ActivityOcrResultBinding;
import app.navigation.Navigator;
import com.base.app.ui.dialog.ExtractCiDialog;
import com.base.app.ui.dialog.ExtractZiDialog;
import app.util.CommonUtils;

public class ZZOCRResultActivity extends AppCompatActivity {
    /**
     * Assigned only in initContentText during onCreate, and read by every click handler through
     * getContentText or directly.
     */
    private TextInputEditText contentEditText;

    /**
     * Returns the field's current text, or null when the field or its editable is missing. The
     * extract and search handlers pass the result on unchecked, so they can forward null or an
     * empty string.
     */
    private String getContentText() {
        if (this.contentEditText != null && this.contentEditText.getEditableText() != null) {
            return this.contentEditText.getEditableText().toString();
        } else {
            return null;
        }
    }

    /**
     * Each setup method looks up its button and returns quietly when the layout has no view with
     * that id. The listener only forwards to the matching handler, so the action itself lives in
     * the on...Click methods.
     */
    private void setupCopyButton() {
        final View viewBtn = findViewById(R.id.btn_copy);
        if (viewBtn == null) {
            return;
        }

        viewBtn.setOnClickListener(
                v -> onCopyClick(v)
        );
    }

    private void setupExtractCiButton() {
        final View viewBtn = findViewById(R.id.btn_extract_ci);
        if (viewBtn == null) {
            return;
        }

        viewBtn.setOnClickListener(
                v -> onExtractCiClick(v)
        );
    }

    private void setupExtractZiButton() {
        final View viewBtn = findViewById(R.id.btn_extract_zi);
        if (viewBtn == null) {
            return;
        }

        viewBtn.setOnClickListener(
                v -> onExtractZiClick(v)
        );
    }

    /**
     * Wires the btn_ju_search button to onIxneRiaClick.
     */
    private void setupIxneRiaButton() {
        final View viewBtn = findViewById(R.id.btn_ju_search);
        if (viewBtn == null) {
            return;
        }

        viewBtn.setOnClickListener(
                v -> {
                    onIxneRiaClick(v);
                }
        );
    }

    /**
     * The field is cast without a null check, so the layout must contain content_edit. A null
     * text, as when the extra is missing, leaves the field as the layout defines it.
     */
    private void initContentText(String text) {
        this.contentEditText = (TextInputEditText) findViewById(R.id.content_edit);
        if (text != null) {
            this.contentEditText.setText(text);
        }
    }

    /**
     * Shows the up arrow and hides the default title. Both steps apply only when the layout has a
     * toolbar and an action bar then exists.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        TextView title = (TextView) findViewById(R.id.title);
    }

    /**
     * Reads the live field text. Empty text shows a warning and returns without touching the
     * clipboard, and the second toast reports the boolean from copyToClipboard.
     */
    private void onCopyClick(View view) {
        // Guarded like getContentText, but here a missing field ends the click silently instead of
        // passing null on.
        if (this.contentEditText == null || this.contentEditText.getEditableText() == null) {
            return;
        }
        final String text = this.contentEditText.getEditableText().toString();
        if (TextUtils.isEmpty(text)) {
            app.util2.CommonUtils.showToastBottom("无内容输入", this);
            return;
        }

        if (CommonUtils.copyToClipboard(this, text)) {
            app.util2.CommonUtils.showToastBottom("已复制到剪切板", this);
        } else {
            app.util2.CommonUtils.showToastBottom("复制到前切板失败！", this);
        }
    }

    private void onExtractCiClick(View view) {
        // The dialog gets the live field text, which may be null or empty; this handler does no
        // check.
        ExtractCiDialog.show(getSupportFragmentManager(), this.getContentText());
    }

    private void onExtractZiClick(View view) {
        ExtractZiDialog.show(getSupportFragmentManager(), getContentText());
    }

    private void onIxneRiaClick(View view) {
        // The third argument is always null here.
        Navigator.openIxneRiaByCat(this, this.getContentText(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityOcrResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ocr_result);
        // getStringExtra yields null when the extra is absent, and initContentText then leaves the
        // field untouched.
        final String text = this.getIntent().getStringExtra("text");
        this.initContentText(text);

        this.setupExtractZiButton();
        this.setupExtractCiButton();
        this.setupIxneRiaButton();
        this.setupCopyButton();

        this.setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item triggers back navigation. Every item, home or not, is reported as
        // handled because true is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
