// Stand-in for permissionHelper (com.firetrap.permissionhelper), which no registry serves: called when
// every requested permission is granted.
package com.firetrap.permissionhelper.action;

public interface OnGrantAction {
    void call(int requestCode);
}
