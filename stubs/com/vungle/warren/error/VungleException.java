// Stand-in for the Vungle ad SDK's error.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public VungleException(String reason) {
        super(reason);
    }
}
