/*
 * Loads the app's four font weights from the assets folder under fonts/ and keeps each in a static
 * field. Each getter loads its weight on first use and returns the same object afterwards.
 * initFonts loads all four at once, replacing whatever was cached. Every load needs both the
 * application context and the font file names from the app configuration.
 */
package com.velvania.shopper.custom_views;

import android.graphics.Typeface;

import com.velvania.shopper.ApplicationsManager;
import com.velvania.shopper.VelvaniaApplication;

public class TypeFace {

    /**
     * Each stays null until its getter or initFonts first runs.
     */
    private static Typeface regular;
    private static Typeface medium;
    private static Typeface semiBold;
    private static Typeface bold;

    public static Typeface getBold() {

        if (bold == null) {
            // The configured file name is joined to the fonts/ folder, so a name of bold.ttf is
            // read from fonts/bold.ttf in the assets.
            bold = Typeface.createFromAsset(VelvaniaApplication.getContext().getAssets(), "fonts/" + ApplicationsManager.appConfig().getFont().getBold());
        }

        return bold;
    }

    public static Typeface getMedium() {

        if (medium == null) {
            medium= Typeface.createFromAsset(VelvaniaApplication.getContext().getAssets(), "fonts/"+ ApplicationsManager.appConfig().getFont().getMedium());
        }

        return medium;
    }

    public static Typeface getRegular() {

        if (regular == null) {
            regular = Typeface.createFromAsset(VelvaniaApplication.getContext().getAssets(), "fonts/"+ ApplicationsManager.appConfig().getFont().getRegular());
        }

        return regular;
    }

    public static Typeface getSemiBold() {

        if (semiBold == null) {
            semiBold = Typeface.createFromAsset(VelvaniaApplication.getContext().getAssets(), "fonts/"+ ApplicationsManager.appConfig().getFont().getSemiBold());
        }

        return semiBold;
    }

    public static void initFonts(){
        // Unlike the getters, this ignores the null checks and reloads every weight, so fonts
        // picked up by a changed configuration replace the cached ones.
        regular = Typeface.createFromAsset(VelvaniaApplication.getContext().getAssets(), "fonts/"+ ApplicationsManager.appConfig().getFont().getRegular());
        medium= Typeface.createFromAsset(VelvaniaApplication.getContext().getAssets(), "fonts/"+ ApplicationsManager.appConfig().getFont().getMedium());
        semiBold = Typeface.createFromAsset(VelvaniaApplication.getContext().getAssets(), "fonts/"+ ApplicationsManager.appConfig().getFont().getSemiBold());
        bold = Typeface.createFromAsset(VelvaniaApplication.getContext().getAssets(), "fonts/"+ ApplicationsManager.appConfig().getFont().getBold());
    }
}
