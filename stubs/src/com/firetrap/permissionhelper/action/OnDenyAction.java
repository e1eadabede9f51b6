// Stand-in for permissionHelper (com.firetrap.permissionhelper), which no registry serves: called when
// a requested permission is refused.
package com.firetrap.permissionhelper.action;

public interface OnDenyAction {
    /**
     * @param shouldShowRequestPermissionRationale true when the refused permission may be asked
     *                                             for again with an explanation
     */
    void call(int requestCode, boolean shouldShowRequestPermissionRationale);
}
