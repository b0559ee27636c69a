/*
 * Shows a fixed descriptive text from a string resource, with a back button.
 */
package app.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.WhoBinding
import it.papayaweb.lapulce.R

class WhoFragment : BaseFragment() {

    lateinit var binding: WhoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built once and kept in rootView; later calls return that view and leave binding as it
        // was.
        if (rootView == null) {
            binding = WhoBinding.inflate(inflater)
            binding.descText.setText(R.string.testo_chi_siamo)
            binding.backButton.setOnClickListener { hostActivity.onBackPressed() }
            rootView = binding.root
        }
        return rootView
    }

    companion object {
        @JvmStatic
        fun newInstance(): WhoFragment {
            return WhoFragment()
        }
    }
}
