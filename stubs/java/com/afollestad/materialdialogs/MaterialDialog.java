package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

/**
 * Stand-in for the material-dialogs library (not usable without appcompat): an AlertDialog with a
 * title, content, a positive and a negative button in the colours it is given; the positive
 * button calls onPositive.
 */
public class MaterialDialog {
    private final AlertDialog dialog;

    MaterialDialog(final Builder builder) {
        TextView titleView = new TextView(builder.context);
        titleView.setText(builder.title);
        titleView.setTextSize(20);
        titleView.setTextColor(builder.titleColor);
        titleView.setPadding(48, 36, 48, 0);
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context)
                .setCustomTitle(titleView)
                .setMessage(builder.content)
                .setPositiveButton(builder.positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (builder.onPositive != null) {
                            builder.onPositive.onClick(MaterialDialog.this, DialogAction.POSITIVE);
                        }
                    }
                });
        // This stub's builder has no onNegative, unlike material-dialogs, so the negative button
        // can only close the dialog.
        if (builder.negativeText != null) {
            alert.setNegativeButton(builder.negativeText, null);
        }
        dialog = alert.create();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private int titleColor;
        private int contentColor;
        private int positiveColor;
        private int negativeColor;
        private int backgroundColor;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            titleColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            contentColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            positiveColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            negativeColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder backgroundColorRes(int colorRes) {
            backgroundColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        /**
         * The colours are applied only after dialog.show(), since AlertDialog creates its message
         * view and buttons when it is first shown.
         */
        public MaterialDialog show() {
            MaterialDialog materialDialog = new MaterialDialog(this);
            AlertDialog dialog = materialDialog.dialog;
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
            ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(contentColor);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(negativeColor);
            return materialDialog;
        }
    }
}
