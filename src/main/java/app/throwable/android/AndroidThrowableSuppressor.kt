/*
 * Calls addSuppressed directly when the SDK level is at least 19 and otherwise falls back to the
 * reflective parent path. The level is read once, by reflection, from Build.VERSION.
 */
package app.throwable.android

import app.throwable.ThrowableSuppressor

open class AndroidThrowableSuppressor : ThrowableSuppressor() {
    override fun suppress(
        cause: Throwable,
        exception: Throwable
    ) {
        if(isAtLeastSdk(sdkVersion = 19)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(
                cause = cause,
                exception = exception
            )
        }
    }

    private fun isAtLeastSdk(sdkVersion: Int): Boolean {
        val version = SdkVersion.sdkInt
        // A null level means the class or field was missing or the value was not positive, and
        // that case takes the direct call.
        return if(version != null) {
            version >= sdkVersion
        } else {
            // Assume we're not on android...
            true
        }
    }

    private object SdkVersion {
        val sdkInt: Int? =
            try {
                // Reflection keeps this class loadable without Android classes, and any failure
                // becomes null.
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")[null]
                    .let { it as? Int }
                    ?.takeIf { it > 0 }
            } catch(e: Throwable) {
                null
            }
    }
}
