/*
 * Shows fixed contact details, each taken from a string resource, with a back button.
 */
package app.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.binding.ContactsBinding
import it.papayaweb.lapulce.R

class ContactsFragment : BaseFragment() {

    lateinit var binding: ContactsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Built only on the first call and kept in rootView; later calls return the same view
        // without touching binding.
        if (rootView == null) {
            binding = ContactsBinding.inflate(inflater)
            binding.addressText.setText(R.string.contatti_indirizzo)
            binding.phoneText.setText(R.string.contatti_telefono)
            binding.infoMail.setText(R.string.contatti_info_mail)
            binding.selMail.setText(R.string.contatti_sel_mail)
            // Back goes through the host activity's back handling, so this screen leaves as the
            // back key would.
            binding.backButton.setOnClickListener { hostActivity.onBackPressed() }
            rootView = binding.root
        }
        return rootView
    }

    companion object {
        @JvmStatic
        fun newInstance(): ContactsFragment {
            return ContactsFragment()
        }
    }
}
