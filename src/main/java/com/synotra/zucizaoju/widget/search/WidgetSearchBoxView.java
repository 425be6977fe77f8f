/*
 * A compound search bar: it inflates a layout with a back button, a text field, a search button
 * and a switchable end icon, and it forwards each user action to one SearchBoxListener. The end
 * icon's content description is also its mode flag. The text watcher sets clear mode whenever
 * there is text and camera mode when the field is empty. The click handler reads that description
 * to choose between calling onCameraClick and clearing the text. initView wires everything in the
 * constructor, while the listener may be set later because every callback checks it for null.
 */
package com.synotra.zucizaoju.widget.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synotra.zucizaoju.R;

import lib.core.app.databinding.WidgetLayoutSearchBoxWithCameraBinding;
import app.util.CommonUtils;

public class WidgetSearchBoxView extends ConstraintLayout implements TextView.OnEditorActionListener {

    /**
     * Receives text, editor-action and click events; nothing is delivered until setListener has
     * supplied an instance.
     */
    public interface SearchBoxListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);

        boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent);

        void onCameraClick();

        void onBackClick();

        void onSearchClick();

        void onInputClick();
    }

    /**
     * One receiver at a time; each setListener call replaces it, and null drops all events.
     */
    private SearchBoxListener listener;

    private TextInputEditText searchInput;

    private TextInputLayout searchLayout;

    public WidgetSearchBoxView(Context context) {
        super(context);
        initView(context);
    }

    public WidgetSearchBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public WidgetSearchBoxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * 设置搜索框的文字，并将 endIcon 变成清除样子（如果需要的话）
     *
     * @param searchText 搜索框的文字
     */
    public void setSearchText(String searchText) {
        // A null searchText throws at length() and is reported through CommonUtils.reportError
        // instead of propagating to the caller.
        try {
            if (searchInput != null) {
                searchInput.setText(searchText);
                searchInput.setSelection(searchText.length());//把光标指定到文本末尾，便于修改
            }
            // setText has already run the text watcher, which switches the icon; empty text leaves
            // the camera icon that the watcher chose.
            if (!TextUtils.isEmpty(searchText)) {//将endIcon变成清除样子
                this.updateEndIcon(false);
            }
        } catch (Exception e) {
            CommonUtils.reportError(e, "in WidgetSearchBoxView.setSearchText");
        }
    }

    public void setPlaceHolderText(String placeHolderText) {
        if (this.searchInput != null) {
            this.searchInput.setHint(placeHolderText);
        }
    }

    public void setListener(SearchBoxListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this view, which is what
        // lets the later findViewById calls find them.
        final WidgetLayoutSearchBoxWithCameraBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.widget_layout_search_box_with_camera,
                this,
                true
        );

        // Assigns searchLayout, so it must run before the final updateEndIcon call, which
        // otherwise returns early and leaves no icon set.
        setupEndIconClick();

        // Unlike the other setup steps, this one has no null check, so the layout must contain
        // search_input.
        setupSearchInput();

        setupBackButton();

        setupSearchButton();

        // The field starts empty, so the icon starts in camera mode.
        this.updateEndIcon(true);
    }

    private void setupEndIconClick() {
        this.searchLayout = this.findViewById(R.id.search_layout);
        if (this.searchLayout == null) {
            return;
        }
        // Set before any click so that the handler's first read finds camera mode.
        this.searchLayout.setEndIconContentDescription("拍照");
        this.searchLayout.setEndIconOnClickListener(new View.OnClickListener() { //响应endIcon的点击事件
            @Override
            public void onClick(View v) {
                if (searchLayout == null) {
                    return;
                }
                final CharSequence endIconContentDescription = searchLayout.getEndIconContentDescription();
                if (endIconContentDescription == null) {
                    return;
                }
                final String contentDescription = endIconContentDescription.toString();
                // The mode is the description string, so these two literals must match the ones
                // written by updateEndIcon; any other description makes the click do nothing.
                if (TextUtils.equals(contentDescription, "拍照")) {//当前endIcon是拍照
                    if (listener != null) {
                        listener.onCameraClick();
                    }
                } else if (TextUtils.equals(contentDescription, "清除")) {//当前endIcon是清除
                    if (searchInput != null) {
                        // Clearing fires afterTextChanged with length 0, which switches the icon
                        // back to camera.
                        searchInput.getEditableText().clear();
                    }
                }
            }
        });
    }

    /**
     * true shows the camera drawable and description, false shows the clear ones; the description
     * written here is the state the click handler reads.
     */
    private void updateEndIcon(boolean isCamera) {
        if (searchLayout == null) {
            return;
        }
        if (isCamera) {//endIcon是拍照
            searchLayout.setEndIconDrawable(R.drawable.ic_camera_24_color);
            searchLayout.setEndIconContentDescription("拍照");
        } else {//endIcon是清除
            searchLayout.setEndIconDrawable(R.drawable.ic_close_grey_24dp);
            searchLayout.setEndIconContentDescription("清除");
        }
    }

    private void setupSearchInput() {
        this.searchInput = this.findViewById(R.id.search_input);
        // Editor actions such as the keyboard's search key reach this view's onEditorAction, which
        // hands them to the listener.
        this.searchInput.setOnEditorActionListener(this);
        this.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (listener != null) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                final int len = s.length();
                // Example: typing "a" gives len 1, so the icon becomes clear; deleting it gives
                // len 0, so the icon becomes camera.
                if (len > 0) {
                    updateEndIcon(false);//切换endIcon
                } else if (len == 0) {
                    updateEndIcon(true);//切换endIcon
                }
                // The icon is switched before the listener runs, so the listener already sees the
                // new mode.
                if (listener != null) {
                    listener.afterTextChanged(s);
                }
            }
        });
    }

    private void setupBackButton() {
        final View backV = this.findViewById(R.id.btn_back);
        if (backV != null) {
            // Back clicks are forwarded only when the layout contains btn_back.
            backV.setOnClickListener(v -> onBackClick(v));
        }
    }

    private void setupSearchButton() {
        final View searchV = this.findViewById(R.id.btn_search);
        if (searchV != null) {
            // Search-button clicks are forwarded only when the layout contains btn_search.
            searchV.setOnClickListener(v -> onSearchClick(v));
        }
    }

    private void onBackClick(View view) {
        if (listener != null) {
            listener.onBackClick();
        }
    }

    private void onSearchClick(View view) {
        if (listener != null) {
            listener.onSearchClick();
        }
    }

    /**
     * initView does not wire input clicks; callers must invoke this to get onInputClick.
     */
    public void setupInputClick() {
        if (this.searchInput == null) {
            return;
        }
        this.searchInput.setOnClickListener(v -> onInputClick(v));
    }

    public void requestSearchFocus() {
        if (this.searchInput == null) {
            return;
        }
        this.searchInput.requestFocus();
    }

    private void onInputClick(View view) {
        if (listener != null) {
            listener.onInputClick();
        }
    }

    /**
     * Returns null when the field or its editable is missing, otherwise the current text, which
     * may be empty.
     */
    public String getSearchInputText() {
        if (this.searchInput == null) {
            return null;
        }
        if (this.searchInput.getEditableText() == null) {
            return null;
        }
        return this.searchInput.getEditableText().toString();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (listener != null) {
            return listener.onEditorAction(v, actionId, event);
        }
        else {
            return false;
        }
    }

    @Override
    public void setFocusable(boolean focusable) {
        if (this.searchInput != null) {
            this.searchInput.setFocusable(focusable);
        }
    }
}
