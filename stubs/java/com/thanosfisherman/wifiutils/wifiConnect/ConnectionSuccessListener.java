// Stand-in for WifiUtils (com.thanosfisherman.wifiutils, not served): the result of a connection attempt.
package com.thanosfisherman.wifiutils.wifiConnect;

import androidx.annotation.NonNull;

public interface ConnectionSuccessListener {
    void success();

    void failed(@NonNull ConnectionErrorCode errorCode);
}
