// Stand-in for the Twitter SDK's User model (not served): the field the app reads.
package com.twitter.sdk.android.core.models;

public class User {
    public String profileImageUrl;
}
