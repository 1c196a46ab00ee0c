// Stand-in for the Vungle ad SDK's play callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void onAdStart(String placementReferenceId);

    void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked);

    void onError(String placementReferenceId, VungleException exception);
}
