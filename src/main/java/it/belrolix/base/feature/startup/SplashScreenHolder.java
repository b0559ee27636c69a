/*
 * Keeps the splash view found by StartupActivity so navigation can make it visible.
 */
package it.belrolix.base.feature.startup;

import android.view.View;

class SplashScreenHolder {
    private final View splashView;

    SplashScreenHolder(final View splashScreenView) {
        splashView = splashScreenView;
    }

    View getSplashView() {
        return splashView;
    }
}
