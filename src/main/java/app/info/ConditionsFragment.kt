/*
 * Shows a fixed text from string resources, with a back button that goes through the host
 * activity's back handling.
 */
package app.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.ConditionsFragmentBinding
import it.papayaweb.lapulce.R

class ConditionsFragment : BaseFragment() {

    lateinit var binding: ConditionsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built once and kept in rootView, so coming back to this fragment reuses it;
        // binding is assigned only on that first call.
        if (rootView == null) {
            binding = ConditionsFragmentBinding.inflate(inflater)
            binding.descText.setText(R.string.testo_condizioni)
            binding.backButton.setOnClickListener { hostActivity.onBackPressed() }
            rootView = binding.root
        }
        return rootView
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConditionsFragment {
            return ConditionsFragment()
        }
    }
}
