package com.velvania.shopper.app_modules.base

/**
 * A request that failed, named by the view model function that made it (funName), as the screens
 * tell them apart.
 */
class RequestError(val funName: String)
