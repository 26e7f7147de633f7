/*
 * A focusable, full-width popup with share and cancel actions. Share closes it, gathers the text
 * of the card views on the given activity, and opens a chooser for a plain-text ACTION_SEND.
 */
package com.example.hhskj.hhs.timolib.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.hhskj.hhs.R;

/**
 * Bottom popup that sends the card shown on the activity (its name, job, company and contact
 * fields) as text to an app the user picks.
 */
public class SendCardPopupWindow extends PopupWindow {
    /**
     * The order of these ids is the order of the lines in the sent text.
     */
    private static final int[] CARD_FIELDS = {R.id.user_name, R.id.profession, R.id.company, R.id.phone,
            R.id.wechat, R.id.email, R.id.address};

    public SendCardPopupWindow(final Activity activity) {
        // A null root inflates the layout without parent params. The sizes passed here make the
        // popup full width and as tall as its content.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_send_card, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        getContentView().findViewById(R.id.send_card_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, cardText(activity));
                activity.startActivity(Intent.createChooser(send, activity.getString(R.string.send_card)));
            }
        });
        getContentView().findViewById(R.id.send_card_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private static String cardText(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (int id : CARD_FIELDS) {
            // Views are looked up on the activity, not on the popup. Ids missing from its layout,
            // and empty fields, are skipped.
            TextView view = activity.findViewById(id);
            if (view != null && !TextUtils.isEmpty(view.getText())) {
                text.append(view.getText()).append('\n');
            }
        }
        // trim drops the last newline. If every field is empty, the text is the empty string.
        return text.toString().trim();
    }
}
