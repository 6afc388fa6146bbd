// Stand-in for Google Mobile Ads: an ad request; a(String) adds a keyword.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder a(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
