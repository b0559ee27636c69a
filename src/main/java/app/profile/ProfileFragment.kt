package app.profile

import app.base.BaseFragment

class ProfileFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }
}
