/*
 * Builds a rating prompt from a layout with four buttons. Comment opens the app market and turns
 * the prompt off for good. Forbid turns it off without opening anything. Dismiss only closes it,
 * so it may be shown again. Feedback opens the feedback screen and leaves the dialog up. When a
 * callback is given, each handler reports an analytics event naming its button; that callback must
 * be an ActivityHolder, because every handler casts it to reach the activity the event is reported
 * against. The static disableAndDismiss holds the shared opt-out step.
 */
package app.dialog;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.synotra.zucizaoju.R;

import androidx.appcompat.app.AlertDialog;

import app.navigation.Navigator;
import app.storage.ActivityHolder;
import app.storage.SpManager;

import app.util.CommonUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class PromoteCommentDialog {

    public AlertDialog dialog;

    public PromoteCommentDialog(@NonNull final Activity activity, final PromoteCallback promoteCallback){
        // 初始化layout
        View contentView = LayoutInflater.from(activity).inflate(R.layout.common_dialog_promote_comment, null);
        // If inflation yields nothing the constructor stops here and dialog stays null.
        if(contentView == null){
            return;
        }

        // 初始化builder
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.common_dialog_for_promote_dialog);
        builder.setView(contentView);

        // The dialog is created before the listeners are wired, since the comment, forbid and
        // dismiss handlers reach it through this.dialog.
        this.dialog = builder.create();

        // 初始化各点击事件相关的 view
        TextView btnComment = contentView.findViewById(R.id.btn_comment);
        TextView btnFeedback = contentView.findViewById(R.id.btn_feedback);
        TextView btnForbid = contentView.findViewById(R.id.btn_forbid);
        TextView btnDismiss = contentView.findViewById(R.id.btn_dismiss);

        // 初始化各点击事件
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openAppMarket(activity);

                disableAndDismiss(PromoteCommentDialog.this);

                if(promoteCallback != null)
                {
                    CommonUtils.reportUmengEvent(((ActivityHolder) promoteCallback).activity, "promote_event", "method", "comment");
                }
            }
        });
        // The feedback button is optional in the layout; its handler does nothing without a
        // callback and does not close the dialog.
        if(btnFeedback != null){
            btnFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(promoteCallback != null){
                        ActivityHolder callback = (ActivityHolder) promoteCallback;
                        Navigator.openFeedback(callback.activity);
                        CommonUtils.reportUmengEvent(callback.activity, "promote_event", "method", "feedback");
                    }
                }
            });
        }

        btnForbid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableAndDismiss(PromoteCommentDialog.this);

                if(promoteCallback != null){
                    CommonUtils.reportUmengEvent(((ActivityHolder) promoteCallback).activity, "promote_event", "method", "forbid");
                }
            }
        });

        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PromoteCommentDialog.this.dialog != null){
                    PromoteCommentDialog.this.dialog.dismiss();
                }

                if(promoteCallback != null){
                    CommonUtils.reportUmengEvent(((ActivityHolder) promoteCallback).activity, "promote_event", "method", "dismiss");
                }
            }
        });
    }

    /**
     * Stores false under the show-prompt key and closes the dialog; apply() commits the in-memory
     * value at once and writes to disk asynchronously. The dialog field must be non-null here.
     */
    public static void disableAndDismiss(PromoteCommentDialog promoteDialog){
        SharedPreferences.Editor editor = SpManager.getPreferences().edit();
        editor.putBoolean("COMMON_SHARED_PREFERENCES_KEY_SHOW_PROMOTE_COMMENT_DIALOG", false);
        editor.apply();
        promoteDialog.dialog.dismiss();
    }

    /**
     * Marker interface with no methods; the handlers only null-check it and cast it to
     * ActivityHolder.
     */
    public interface PromoteCallback{
    }
}
