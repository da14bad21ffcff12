/*
 * Turns the login agreement text into clickable rich text, where every occurrence of the
 * user-policy and privacy-policy phrases becomes a tappable span that opens the matching policy
 * page through JumpUtil. setAgreementContent reads the agreement string and has generateSp mark
 * the spans. It then installs LinkMovementMethod so taps reach them.
 */
package com.garratix.uxg.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.garratix.uxg.R;

public class AgreementContentUtil {

    public static void setAgreementContent(QMUISpanTouchFixTextView textView) {
        textView.setText(generateSp(textView, textView.getContext().getString(R.string.string_login_agreement)));
        // Without this movement method the spans draw in color but never receive clicks.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Scans the text twice, once per phrase, and each search restarts just past the previous
     * match, so repeated phrases each get their own span. For example, a phrase found at 5 with
     * length 4 spans 5 to 9, and the next search starts at 9.
     */
    private static SpannableString generateSp(TextView textView, String string) {
        String userPolicy = StringUtils.getString(R.string.string_user_policy);
        String privacyPolicy = StringUtils.getString(R.string.string_privacy_policy);
        SpannableString sp = new SpannableString(string);

        int start = 0, index;
        while (true) {
            index = string.indexOf(userPolicy, start);
            if (index > -1) {
                start = index + userPolicy.length();
                // The link color is passed for both text colors and transparent for both
                // backgrounds, so the phrase keeps its color when pressed and shows no highlight.
                sp.setSpan(new QMUITouchableSpan(ContextCompat.getColor(textView.getContext(), R.color.color_3876F3), ContextCompat.getColor(textView.getContext(), R.color.color_3876F3), ContextCompat.getColor(textView.getContext(), R.color.colorTransparent), ContextCompat.getColor(textView.getContext(), R.color.colorTransparent)) {
                    @Override
                    public void onSpanClick(View widget) {
                        JumpUtil.jumUserPolicy();
                    }
                }, index, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else break;
        }

        int start2 = 0, index2;
        while (true) {
            index2 = string.indexOf(privacyPolicy, start2);
            if (index2 > -1) {
                start2 = index2 + privacyPolicy.length();
                sp.setSpan(new QMUITouchableSpan(ContextCompat.getColor(textView.getContext(), R.color.color_3876F3), ContextCompat.getColor(textView.getContext(), R.color.color_3876F3), ContextCompat.getColor(textView.getContext(), R.color.colorTransparent), ContextCompat.getColor(textView.getContext(), R.color.colorTransparent)) {
                    @Override
                    public void onSpanClick(View widget) {
                        JumpUtil.jumPrivacyPolicy();
                    }
                }, index2, start2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else break;
        }

        return sp;
    }
}
