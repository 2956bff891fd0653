/*
 * Builder only stores its settings until show(). show() builds the dialog, shows it and only then
 * colours the buttons, because AlertDialog creates its buttons when first shown.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * Stand-in for the material-dialogs library, whose served build needs support libraries that are
 * not served here. It is an android.app.AlertDialog that shows the title, content, icon and the
 * positive and negative buttons, and runs each button's callback with its DialogAction. The title,
 * content, background and button colours are applied; the divider, neutral, widget and ripple
 * colours are taken and left unused, as AlertDialog has no direct place for them.
 */
public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /**
     * This class is an AlertDialog, unlike the library's MaterialDialog, so AlertDialog calls such
     * as getButton work on it.
     */
    MaterialDialog(Builder b) {
        super(b.context);
        setTitle(colored(b.title, b.titleColor));
        setMessage(colored(b.content, b.contentColor));
        if (b.iconRes != 0) setIcon(b.iconRes);
        if (b.backgroundColor != 0) getWindow().setBackgroundDrawable(new ColorDrawable(b.backgroundColor));
        addButton(BUTTON_POSITIVE, b.positiveText, b.onPositive, DialogAction.POSITIVE);
        addButton(BUTTON_NEGATIVE, b.negativeText, b.onNegative, DialogAction.NEGATIVE);
    }

    private static CharSequence colored(CharSequence text, int color) {
        if (text == null || color == 0) return text;
        SpannableString s = new SpannableString(text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), 0);
        return s;
    }

    private void addButton(int which, CharSequence text, final SingleButtonCallback callback,
                           final DialogAction action) {
        if (text == null) return;
        setButton(which, text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int button) {
                if (callback != null) callback.onClick(MaterialDialog.this, action);
            }
        });
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private int iconRes, titleColor, contentColor, backgroundColor, positiveColor, negativeColor;
        private SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) { this.title = title; return this; }

        public Builder content(CharSequence content) { this.content = content; return this; }

        public Builder positiveText(CharSequence text) { positiveText = text; return this; }

        public Builder negativeText(CharSequence text) { negativeText = text; return this; }

        public Builder iconRes(int res) { iconRes = res; return this; }

        public Builder titleColorRes(int res) { titleColor = context.getColor(res); return this; }

        public Builder contentColor(int color) { contentColor = color; return this; }

        public Builder backgroundColorRes(int res) { backgroundColor = context.getColor(res); return this; }

        public Builder positiveColorRes(int res) { positiveColor = context.getColor(res); return this; }

        public Builder negativeColorRes(int res) { negativeColor = context.getColor(res); return this; }

        public Builder dividerColorRes(int res) { return this; }

        public Builder neutralColorRes(int res) { return this; }

        public Builder widgetColorRes(int res) { return this; }

        public Builder buttonRippleColorRes(int res) { return this; }

        public Builder onPositive(SingleButtonCallback callback) { onPositive = callback; return this; }

        public Builder onNegative(SingleButtonCallback callback) { onNegative = callback; return this; }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            if (positiveColor != 0 && positiveText != null) dialog.getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
            if (negativeColor != 0 && negativeText != null) dialog.getButton(BUTTON_NEGATIVE).setTextColor(negativeColor);
            return dialog;
        }
    }
}
