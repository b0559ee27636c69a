/*
 * Shows the terms text from a string resource above a back button that calls the host activity's
 * onBackPressed. The view is inflated once and reused for as long as the fragment instance lives.
 */
package app.terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.TermsFragmentBinding
import it.papayaweb.lapulce.R

class TermsFragments : BaseFragment() {

    /**
     * Assigned only inside the rootView null check, on the first onCreateView.
     */
    lateinit var binding: TermsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            binding = TermsFragmentBinding.inflate(inflater)
            binding.descText.setText(R.string.testo_termini)
            binding.backButton.setOnClickListener { hostActivity.onBackPressed() }
            rootView = binding.root
        }
        return rootView
    }

    companion object {
        @JvmStatic
        fun create(): TermsFragments {
            return TermsFragments()
        }
    }
}
