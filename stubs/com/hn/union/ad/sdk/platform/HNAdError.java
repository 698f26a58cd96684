/* Stand-in for the union SDK ad module's error: says why an ad failed. */
package com.hn.union.ad.sdk.platform;

public class HNAdError {
    private final String message;

    public HNAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
