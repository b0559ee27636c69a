/*
 * Shows a text in a TextView with one part of it turned into a clickable span.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

object TextLinkUtils {
    /**
     * Shows text in the view with its link part clickable through span.
     */
    @JvmStatic
    fun setTextLink(view: TextView, text: String, link: String, span: ClickableSpan) {
        // Only the first match of link is made clickable; with no match the text is shown without
        // a span.
        val start = text.indexOf(link)
        val spannable = SpannableString(text)
        if (start >= 0) spannable.setSpan(span, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.text = spannable
        // Without LinkMovementMethod the view would not pass taps on to the ClickableSpan.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
