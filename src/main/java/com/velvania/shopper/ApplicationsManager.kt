package com.velvania.shopper

/**
 * Which shop app this build is, and that app's fixed configuration.
 */
object ApplicationsManager {

    enum class AppName {
        MarkaMama, MarkaStok, ShoppingShop, ModaSelvim, StoreExpress, ReisKuyumculuk, BuyukBedeniz,
        Haibrag, VipBrands, BkmKitap, Arzum, FermenteMutfagim, SupportDemo, Hatemoglu,
        Starwoodyapimarket, EAlkan, Pazarium, KutahyaPorselen, Aker, Zulays, Pelagos, EyeConnection,
        Eyyo, VelvaniaMobile, IcimOnline, TommyLife
    }

    /** Asset file names under "fonts/". */
    class Font(val bold: String, val medium: String, val regular: String, val semiBold: String)

    class AppConfig(
        val appName: AppName,
        val font: Font,
        @get:JvmName("multiProject") val isMultiProject: Boolean
    ) {
        /**
         * The property getter is renamed to multiProject so that this function can keep the Java
         * name isMultiProject() without a JVM signature clash.
         */
        fun isMultiProject(): Boolean = isMultiProject

        /**
         * The shop server's base URL: the system property velvania.host when it is set, otherwise
         * the shop_host resource.
         */
        fun getHOST(): String? =
            System.getProperty("velvania.host") ?: VelvaniaApplication.getContext().getString(R.string.shop_host)

        /** The web service account whose login gives a guest token. */
        val ws_user: String get() = VelvaniaApplication.getContext().getString(R.string.ws_user)
        /**
         * Like ws_user, this is read from resources on each access, so VelvaniaApplication's
         * context must be available by then.
         */
        val ws_password: String get() = VelvaniaApplication.getContext().getString(R.string.ws_password)
    }

    /**
     * Fixed at build: isCurrentApp is true only for TommyLife, and this app is never
     * multi-project.
     */
    private val config = AppConfig(
        AppName.TommyLife,
        Font("Bold.ttf", "Medium.ttf", "Regular.ttf", "SemiBold.ttf"),
        false
    )

    /** 0 = individual, 1 = corporate address. */
    var selectedAddressOptionType: Int = 0

    @JvmStatic
    fun appConfig(): AppConfig = config

    /**
     * Compares against the fixed config, so the result never changes while the process runs.
     */
    fun isCurrentApp(name: AppName): Boolean = config.appName == name
}
