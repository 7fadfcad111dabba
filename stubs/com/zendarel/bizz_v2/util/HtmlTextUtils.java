package com.zendarel.bizz_v2.util;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

/** Stand-in for the maker's general helpers (not served): HTML text in views. */
public class HtmlTextUtils {

    /** Shows the HTML text (e.g. with &lt;font color&gt; spans) in the view, styled. */
    @SuppressWarnings("deprecation")
    public static void setHtmlText(TextView textView, String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(html));
        }
    }
}
