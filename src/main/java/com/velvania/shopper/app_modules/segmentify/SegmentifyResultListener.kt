package com.velvania.shopper.app_modules.segmentify

/**
 * Answer of a Segmentify request made through a VelvaniaApplication delegate: the result list on
 * success, the error otherwise.
 */
interface SegmentifyResultListener {
    /**
     * result is untyped. The receiver casts it to what the delegate documents.
     */
    fun onSuccess(result: Any?)
    fun onFailure(segmentifyError: SegmentifyError?)
}
