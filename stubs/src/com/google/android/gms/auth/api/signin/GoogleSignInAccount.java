// Stand-in for Google Sign-In's account (see GoogleSignIn): what the sign-in answer tells of the user.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    /**
     * The real GoogleSignInAccount has no public constructor and no toIntent, so code that calls
     * them builds only against this stub.
     */
    public GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The answer of a sign-in, as the sign-in screen returns it. */
    public Intent toIntent() {
        return new Intent()
                .putExtra("googleSignInAccount.id", id)
                .putExtra("googleSignInAccount.displayName", displayName)
                .putExtra("googleSignInAccount.email", email)
                .putExtra("googleSignInAccount.photoUrl", photoUrl == null ? null : photoUrl.toString());
    }

    static GoogleSignInAccount fromIntent(Intent data) {
        if (data == null || data.getStringExtra("googleSignInAccount.id") == null) return null;
        String photo = data.getStringExtra("googleSignInAccount.photoUrl");
        return new GoogleSignInAccount(data.getStringExtra("googleSignInAccount.id"),
                data.getStringExtra("googleSignInAccount.displayName"),
                data.getStringExtra("googleSignInAccount.email"),
                photo == null ? null : Uri.parse(photo));
    }
}
