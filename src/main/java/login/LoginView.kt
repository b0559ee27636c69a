package login

/**
 * The login screen as LoginPresenter reports to it.
 */
interface LoginView {
    fun showLoading()
    fun hideLoading()
    /**
     * false covers every failed login; the reason is not passed on.
     */
    fun onLoginResult(loginSucceeded: Boolean)
}
