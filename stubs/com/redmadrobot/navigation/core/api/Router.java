// Renamed Cicerone Router, joined to ru.terrakok.cicerone.Router; CitySetupPresenter calls
// executeCommand(screen) to leave the city set-up for the next screen (replaceScreen).
package com.redmadrobot.navigation.core.api;

import f.a.a.g_2;

public class Router extends navigation.router.core.Router {
    public void executeCommand(g_2 screen) {
        replaceScreen(screen);
    }
}
