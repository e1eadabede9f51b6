// Stand-in for permissionHelper (com.firetrap.permissionhelper), which no registry serves: checks
// runtime permissions, asks for the missing ones and calls the grant or deny action with the answer.
package com.firetrap.permissionhelper.helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.firetrap.permissionhelper.action.OnDenyAction;
import com.firetrap.permissionhelper.action.OnGrantAction;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    private PermissionHelper() {
    }

    /** with(activity).build(permissions)...request(requestCode) */
    public static PermissionBuilder with(Activity activity) {
        return new PermissionBuilder(activity);
    }

    /** Builder().with(activity).requestCode(code).whenPermission(permission)...build(): not yet requested. */
    public static class Builder {
        private Activity activity;
        private int requestCode;
        private String[] permissions = new String[0];
        private OnGrantAction onGrantAction;
        private OnDenyAction onDenyAction;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder whenPermission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder onGrant(OnGrantAction onGrantAction) {
            this.onGrantAction = onGrantAction;
            return this;
        }

        public Builder onDeny(OnDenyAction onDenyAction) {
            this.onDenyAction = onDenyAction;
            return this;
        }

        public PermissionBuilder build() {
            PermissionBuilder builder = new PermissionBuilder(activity)
                    .build(permissions)
                    .onPermissionsGranted(onGrantAction)
                    .onPermissionsDenied(onDenyAction);
            builder.requestCode = requestCode;
            return builder;
        }
    }

    public static class PermissionBuilder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private OnGrantAction onGrantAction;
        private OnDenyAction onDenyAction;
        private int requestCode;

        PermissionBuilder(Activity activity) {
            this.activity = activity;
        }

        public PermissionBuilder build(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public PermissionBuilder onPermissionsGranted(OnGrantAction onGrantAction) {
            this.onGrantAction = onGrantAction;
            return this;
        }

        public PermissionBuilder onPermissionsDenied(OnDenyAction onDenyAction) {
            this.onDenyAction = onDenyAction;
            return this;
        }

        /**
         * Grants at once when every permission is already held; otherwise asks for the missing
         * ones, and the answer comes through onRequestPermissionsResult.
         */
        public PermissionBuilder request(int requestCode) {
            this.requestCode = requestCode;
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (onGrantAction != null) onGrantAction.call(requestCode);
            } else {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
            }
            return this;
        }

        /** Answers only this builder's request code; an empty result (a cancelled request) is a denial. */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != this.requestCode) return;
            String refused = null;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused = permissions[i];
                    break;
                }
            }
            if (grantResults.length > 0 && refused == null) {
                if (onGrantAction != null) onGrantAction.call(requestCode);
            } else if (onDenyAction != null) {
                boolean rationale = refused != null
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity, refused);
                onDenyAction.call(requestCode, rationale);
            }
        }
    }
}
